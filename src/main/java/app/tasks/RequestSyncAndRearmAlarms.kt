/*
 * The container's reaction to a saved schedule: a sync request, then an alarm re-arm.
 */
package app.tasks

internal suspend fun requestSyncAndRearmAlarms(owner: AppContainer) {
    // A sync is requested first, then the alarms are re-armed.
    owner.phraseRepository.requestSync()
    owner.alarmScheduler.rescheduleAlarms()
}
