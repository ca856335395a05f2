package app.tasks

import app.util.getAppContainer
import pt.miguel.dailymessages.MainActivity
import pt.miguel.dailymessages.sync.SyncWorker

/**
 * Runs block with receiver as this, inside the caller's coroutine.
 */
internal suspend fun MainActivityCoroutine(activity: MainActivity) {
    activity.getAppContainer().settingsRepository.removeOldNotificationKeys()
    activity.getAppContainer().settingsRepository.setFullSyncRequested(true)
    SyncWorker.schedule(context = activity, force = true)
    activity.getAppContainer().watchdog.rescheduleAlarms()
}
