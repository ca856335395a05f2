package app.tasks

internal suspend fun RefreshPhraseCoroutine(owner: AppContainer) {
    // The message is scheduled first, then the watchdog reschedules alarms.
    owner.messageScheduler.schedule()
    owner.watchdog.rescheduleAlarms()
}
