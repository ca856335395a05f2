package app.data

import kotlinx.coroutines.flow.Flow
import pt.miguel.dailymessages.data.AppDatabase
import pt.miguel.dailymessages.data.GroupItem
import pt.miguel.dailymessages.data.GroupWithCount
import pt.miguel.dailymessages.data.PhraseGroup

class GroupRepository(
    database: AppDatabase,
    private val onLocalChange: suspend () -> Unit
) {
    private val groupDao = database.groupDao()

    fun observeGroups(): Flow<List<GroupWithCount>> {
        // Counts only live items whose phrase is also live, so a soft-deleted phrase drops out of
        // every group's count. Groups sort by kind descending, then by name.
        return groupDao.observeGroups()
    }

    fun observeAll(): Flow<List<GroupWithCount>> = observeGroups()

    /** The live memberships of one phrase, one GroupItem per collection holding it. */
    fun groupsContaining(phraseUuid: String): Flow<List<GroupItem>> = groupDao.groupsContaining(phraseUuid)

    suspend fun removeFromGroup(groupUuid: String, phraseUuid: String) = removePhraseFromGroup(groupUuid, phraseUuid)

    /**
     * Puts a phrase in a collection. A membership removed earlier is revived (the pair is unique);
     * one that is already live writes nothing and skips the sync request.
     */
    suspend fun addPhraseToGroup(groupUuid: String, phraseUuid: String) {
        val now = System.currentTimeMillis()
        val item = groupDao.findGroupItem(groupUuid, phraseUuid)
        when {
            item == null -> groupDao.insertGroupItem(
                GroupItem(groupUuid = groupUuid, phraseUuid = phraseUuid, addedAt = now, updatedAt = now)
            )
            item.deleted -> groupDao.updateGroupItem(
                item.copy(deleted = false, addedAt = now, updatedAt = now, syncStatus = "PENDING")
            )
            else -> return
        }
        onLocalChange()
    }

    suspend fun createGroup(name: String) {
        groupDao.insertGroup(PhraseGroup(name = name.trim()))
        onLocalChange()
    }

    suspend fun renameGroup(group: PhraseGroup, name: String) {
        // Edits keep the row: updatedAt moves to now and syncStatus goes back to PENDING.
        val updated = group.copy(
            name = name.trim(),
            updatedAt = System.currentTimeMillis(),
            syncStatus = "PENDING"
        )
        groupDao.updateGroup(updated)
        onLocalChange()
    }

    suspend fun deleteGroup(group: PhraseGroup) {
        // Soft delete: the row stays with deleted = true and syncStatus PENDING, and observeGroups
        // filters it out.
        val deleted = group.copy(
            deleted = true,
            updatedAt = System.currentTimeMillis(),
            syncStatus = "PENDING"
        )
        groupDao.updateGroup(deleted)
        onLocalChange()
    }

    suspend fun removePhraseFromGroup(groupUuid: String, phraseUuid: String) {
        val now = System.currentTimeMillis()
        val item: GroupItem? = groupDao.findGroupItem(groupUuid, phraseUuid)
        // A missing or already deleted item writes nothing and skips onLocalChange, so
        // removing the same phrase twice is a no-op.
        if (item != null && !item.deleted) {
            val deleted = item.copy(
                deleted = true,
                updatedAt = now,
                syncStatus = "PENDING"
            )
            groupDao.updateGroupItem(deleted)
            onLocalChange()
        }
    }
}
