/*
 * All four steps run in sequence in the caller's coroutine, each awaited before the next. The
 * full-sync flag is stored before the worker is enqueued.
 */
package app.tasks

import app.util.getAppContainer
import pt.miguel.dailymessages.MainActivity
import pt.miguel.dailymessages.sync.SyncWorker

/**
 * The work a session starts with: the display keys are reset, a full sync is requested and
 * scheduled, and the alarms are re-armed.
 */
internal suspend fun runStartupWork(activity: MainActivity) {
    activity.getAppContainer().settingsRepository.removeOldNotificationKeys()
    activity.getAppContainer().settingsRepository.setFullSyncRequested(true)
    SyncWorker.schedule(context = activity, force = true)
    activity.getAppContainer().alarmScheduler.rescheduleAlarms()
}
