/*
 * Reads and writes schedule rows in Room: live lists in time order, single lookups by uuid, and
 * the sync bookkeeping. Saves replace the whole row on a key conflict, so a save is also how a
 * schedule is edited or soft-deleted. Sync mirrors the other tables: PENDING rows are selected,
 * confirmed SYNCED only if updatedAt is unchanged, and only SYNCED rows can be pruned.
 */
package app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import pt.miguel.dailymessages.data.Schedule

/**
 * Schedules (`AppDatabase.scheduleDao()`). Deletes from the UI are soft (saveSchedule with
 * deleted = true); deleteSchedule(uuid) only prunes rows the server no longer has.
 */
@Dao
abstract class ScheduleDao {

    /**
     * Room emits a new list whenever the schedules table changes; disabled schedules are included.
     */
    @Query("SELECT * FROM schedules WHERE deleted = 0 ORDER BY time")
    abstract fun observeSchedules(): Flow<List<Schedule>>

    /** Every schedule not deleted, enabled or not, in time order. */
    @Query("SELECT * FROM schedules WHERE deleted = 0 ORDER BY time")
    abstract suspend fun allSchedules(): List<Schedule>

    /**
     * Only enabled ones, still in time order.
     */
    @Query("SELECT * FROM schedules WHERE deleted = 0 AND enabled = 1 ORDER BY time")
    abstract suspend fun getActiveSchedules(): List<Schedule>

    /**
     * REPLACE removes the conflicting row and inserts this one, so every column comes from the
     * given object.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun saveSchedule(schedule: Schedule)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun upsertSchedule(schedule: Schedule)

    @Query("SELECT * FROM schedules WHERE uuid = :uuid")
    abstract suspend fun findScheduleByUuid(uuid: String): Schedule?

    @Query("UPDATE schedules SET syncStatus = 'SYNCED' WHERE uuid = :uuid AND updatedAt = :updatedAt")
    abstract suspend fun updatePendingScheduleSyncState(uuid: String, updatedAt: Long)

    /**
     * This only disables enabled, undeleted message schedules for one phrase, and marks them
     * PENDING for sync.
     */
    @Query(
        """
        UPDATE schedules SET enabled = 0, updatedAt = :updatedAt, syncStatus = 'PENDING'
        WHERE sourceKind = 'message' AND phraseUuid = :phraseUuid AND enabled = 1 AND deleted = 0
        """
    )
    /**
     * Rows that are already disabled keep their old updatedAt, because the WHERE clause skips
     * them.
     */
    abstract suspend fun disablePhraseReferences(phraseUuid: String, updatedAt: Long)

    @Query("DELETE FROM schedules")
    abstract suspend fun clearSchedules()

    /**
     * The SYNCED condition keeps local edits that have not been sent yet.
     */
    @Query("DELETE FROM schedules WHERE uuid = :uuid AND syncStatus = 'SYNCED'")
    abstract suspend fun deleteSchedule(uuid: String)

    @Query("SELECT * FROM schedules WHERE syncStatus = 'PENDING'")
    abstract suspend fun selectPending(): List<Schedule>

    @Query("SELECT uuid FROM schedules WHERE syncStatus = 'SYNCED'")
    abstract suspend fun selectSyncedUuids(): List<String>

    @Query("UPDATE schedules SET syncStatus = 'SYNCED' WHERE uuid IN (:uuids)")
    abstract suspend fun markSynced(uuids: List<String>)
}
