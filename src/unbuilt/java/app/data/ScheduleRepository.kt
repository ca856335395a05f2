package app.data

import app.tasks.RefreshPhraseCoroutine
import pt.miguel.dailymessages.data.AppDatabase
import pt.miguel.dailymessages.data.Schedule

class ScheduleRepository(
    db: AppDatabase,
    private val syncTrigger: RefreshPhraseCoroutine
) {
    private val scheduleDao = db.scheduleDao()

    suspend fun saveSchedule(schedule: Schedule) {
        // Every save stamps the current time and marks the schedule PENDING before the refresh is
        // triggered.
        val updatedSchedule = schedule.copy(
            updatedAt = System.currentTimeMillis(),
            syncStatus = "PENDING"
        )
        scheduleDao.saveSchedule(updatedSchedule)
        syncTrigger.refresh()
    }

}
