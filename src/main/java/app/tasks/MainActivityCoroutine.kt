package app.tasks

import app.util.getAppContainer
import pt.miguel.dailymessages.MainActivity
import pt.miguel.dailymessages.sync.SyncWorker

/**
 * Runs block with receiver as this, inside the caller's coroutine.
 */
internal suspend fun MainActivityCoroutine(activity: MainActivity) {
    activity.getAppContainer().settingsRepository.resetDisplayKeys()
    activity.getAppContainer().settingsRepository.setFlag(true)
    SyncWorker.schedule(context = activity, force = true)
    activity.getAppContainer().watchdog.rescheduleAlarms()
}
