package app.data

import kotlinx.coroutines.flow.Flow
import pt.miguel.dailymessages.data.AppDatabase
import pt.miguel.dailymessages.data.Schedule

class ScheduleRepository(
    db: AppDatabase,
    private val syncTrigger: suspend () -> Unit
) {
    val scheduleDao = db.scheduleDao()
    val dao: ScheduleDao get() = scheduleDao

    /** Every schedule not deleted, in time order. */
    suspend fun allSchedules(): List<Schedule> = scheduleDao.allSchedules()

    /** The enabled schedules not deleted, in time order: the ones alarms are armed for. */
    suspend fun getActiveSchedules(): List<Schedule> = scheduleDao.getActiveSchedules()

    fun observeSchedules(): Flow<List<Schedule>> = scheduleDao.observeSchedules()

    suspend fun saveSchedule(schedule: Schedule) {
        // Every save stamps the current time and marks the schedule PENDING before the refresh is
        // triggered.
        val updatedSchedule = schedule.copy(
            updatedAt = System.currentTimeMillis(),
            syncStatus = "PENDING"
        )
        scheduleDao.saveSchedule(updatedSchedule)
        syncTrigger()
    }

}
