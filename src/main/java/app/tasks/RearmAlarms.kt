package app.tasks

/**
 * Only re-arms the alarms; no sync runs here directly.
 */
internal suspend fun rearmAlarms(owner: AppContainer) = owner.alarmScheduler.rescheduleAlarms()
