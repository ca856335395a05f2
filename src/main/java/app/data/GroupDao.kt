/*
 * Reads and writes collections and their memberships in Room, with live views and sync
 * bookkeeping. Rows are soft-deleted through the deleted flag, so the reading queries filter
 * deleted = 0 while the lookups by uuid do not. For sync, pending rows are selected and uploaded,
 * then each row is marked SYNCED only if it is unchanged since the upload. Rows the server no
 * longer has are pruned by uuid, but only when already SYNCED, so local edits still waiting to
 * upload are never removed by pruning.
 */
package app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import pt.miguel.dailymessages.data.GroupItem
import pt.miguel.dailymessages.data.GroupWithCount
import pt.miguel.dailymessages.data.PhraseGroup

/**
 * The group (collection) DAO, `AppDatabase.groupDao()`: groups and their group_items.
 */
@Dao
abstract class GroupDao {

    /**
     * Counts only live items whose phrase is also live, so a soft-deleted phrase drops out of
     * every group's count. Groups sort by kind descending, then by name.
     */
    @Query(
        """
        SELECT g.uuid AS uuid, g.name AS name, g.kind AS kind,
               (SELECT COUNT(*) FROM group_items gi
                  JOIN phrases p ON p.uuid = gi.phraseUuid
                 WHERE gi.groupUuid = g.uuid AND gi.deleted = 0 AND p.deleted = 0) AS phraseCount
        FROM groups g WHERE g.deleted = 0 ORDER BY g.kind DESC, g.name
        """
    )
    /**
     * Room re-runs this query and emits a new list whenever groups, group_items or phrases change,
     * because all three tables are read.
     */
    abstract fun observeGroups(): Flow<List<GroupWithCount>>

    @Query("SELECT * FROM groups WHERE uuid = :uuid")
    abstract suspend fun findGroupByUuid(uuid: String): PhraseGroup?

    @Insert
    abstract suspend fun insertGroup(group: PhraseGroup)

    @Update
    abstract suspend fun updateGroup(group: PhraseGroup)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun upsertGroup(group: PhraseGroup)

    /** The live memberships of one phrase. */
    @Query("SELECT * FROM group_items WHERE phraseUuid = :phraseUuid AND deleted = 0")
    abstract fun groupsContaining(phraseUuid: String): Flow<List<GroupItem>>

    /**
     * No deleted filter here, so a soft-deleted membership of the pair is still found.
     */
    @Query("SELECT * FROM group_items WHERE groupUuid = :groupUuid AND phraseUuid = :phraseUuid")
    abstract suspend fun findGroupItem(groupUuid: String, phraseUuid: String): GroupItem?

    @Query("SELECT * FROM group_items WHERE uuid = :uuid")
    abstract suspend fun findGroupItemByUuid(uuid: String): GroupItem?

    @Insert
    abstract suspend fun insertGroupItem(item: GroupItem)

    @Update
    abstract suspend fun updateGroupItem(item: GroupItem)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun upsertGroupItem(item: GroupItem)

    // ── Sync ──────────────────────────────────────────────────────────────

    @Query("UPDATE groups SET syncStatus = 'SYNCED' WHERE uuid = :uuid AND updatedAt = :updatedAt")
    abstract suspend fun updatePendingGroupSyncState(uuid: String, updatedAt: Long)

    /**
     * Matching updatedAt makes this a no-op when the item was edited after the upload began, so
     * the newer edit stays PENDING. Example: uploaded at updatedAt 100, edited to 120, then this
     * call with 100 changes nothing.
     */
    @Query("UPDATE group_items SET syncStatus = 'SYNCED' WHERE uuid = :uuid AND updatedAt = :updatedAt")
    abstract suspend fun updatePendingGroupItemSyncState(uuid: String, updatedAt: Long)

    @Query("SELECT * FROM groups WHERE syncStatus = 'PENDING'")
    abstract suspend fun selectPending(): List<PhraseGroup>

    @Query("SELECT * FROM group_items WHERE syncStatus = 'PENDING'")
    abstract suspend fun selectPendingItems(): List<GroupItem>

    @Query("SELECT uuid FROM groups WHERE syncStatus = 'SYNCED'")
    abstract suspend fun selectSyncedUuids(): List<String>

    @Query("SELECT uuid FROM group_items WHERE syncStatus = 'SYNCED'")
    abstract suspend fun selectSyncedItemUuids(): List<String>

    /**
     * The SYNCED condition keeps any group whose local changes are still waiting to upload.
     */
    @Query("DELETE FROM groups WHERE uuid = :uuid AND syncStatus = 'SYNCED'")
    abstract suspend fun deleteGroup(uuid: String)

    @Query("DELETE FROM group_items WHERE uuid = :uuid AND syncStatus = 'SYNCED'")
    abstract suspend fun deleteGroupItem(uuid: String)

    @Query("UPDATE groups SET syncStatus = 'SYNCED' WHERE uuid IN (:uuids)")
    abstract suspend fun markSynced(uuids: List<String>)

    @Query("UPDATE group_items SET syncStatus = 'SYNCED' WHERE uuid IN (:uuids)")
    abstract suspend fun markItemsSynced(uuids: List<String>)

    /**
     * Clears only groups; memberships are removed by clearPhraseRelations.
     */
    @Query("DELETE FROM groups")
    abstract suspend fun clearGroups()

    @Query("DELETE FROM group_items")
    abstract suspend fun clearPhraseRelations()
}
