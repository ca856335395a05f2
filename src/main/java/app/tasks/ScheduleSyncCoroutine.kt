package app.tasks

/**
 * Only reschedules the watchdog's alarms; no sync runs here directly.
 */
internal suspend fun ScheduleSyncCoroutine(owner: AppContainer) = owner.watchdog.rescheduleAlarms()
