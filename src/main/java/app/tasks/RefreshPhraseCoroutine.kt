package app.tasks

internal suspend fun RefreshPhraseCoroutine(owner: AppContainer) {
    // A sync is requested first, then the watchdog reschedules alarms.
    owner.messageScheduler.requestSync()
    owner.watchdog.rescheduleAlarms()
}
