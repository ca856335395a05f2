package app.data

import android.os.CancellationSignal
import app.community.settings.CoroutineDispatch
import app.data.db.createObservableFlow
import app.data.db.executeInTransaction
import app.data.db.executeWithSignal
import app.data.room.RoomSqlQuery
import app.storage.GroupItemWriteTask
import app.tasks.ServiceFactory
import pt.miguel.dailymessages.data.AppDatabase
import pt.miguel.dailymessages.data.GroupItem
import pt.miguel.dailymessages.data.PhraseGroup

class GroupRepository(
    database: AppDatabase,
    private val onLocalChange: ServiceFactory
) {
    private val phraseDao = database.r()

    fun observeGroups(): CoroutineDispatch<List<GroupSummary>> {
        // Counts only live items whose phrase is also live, so a soft-deleted phrase drops out of
        // every group's count. Groups sort by kind descending, then by name.
        val query = RoomSqlQuery.acquire(
            "\n        SELECT g.uuid AS uuid, g.name AS name, g.kind AS kind,\n               (SELECT COUNT(*) FROM group_items gi\n                  JOIN phrases p ON p.uuid = gi.phraseUuid\n                 WHERE gi.groupUuid = g.uuid AND gi.deleted = 0 AND p.deleted = 0) AS phraseCount\n        FROM groups g WHERE g.deleted = 0 ORDER BY g.kind DESC, g.name\n        ",
            0
        )
        // Tables whose changes re-run the query.
        val tables = arrayOf("group_items", "phrases", "groups")
        return createObservableFlow(phraseDao.database, tables, GroupItemQueryTask(phraseDao, query, 0))
    }

    suspend fun createGroup(name: String) {
        run {
            val name = name.trim()
            executeInTransaction(phraseDao.database, GroupWriteTask(phraseDao, PhraseGroup(name = name), 0))
            onLocalChange.notifyChanged()
        }

        return
    }

    suspend fun renameGroup(group: PhraseGroup, name: String) {
        run {
            // Edits keep the row: updatedAt moves to now and syncState goes back to PENDING.
            val updated = group.copy(
                name = name.trim(),
                updatedAt = System.currentTimeMillis(),
                syncState = "PENDING"
            )
            executeInTransaction(phraseDao.database, GroupWriteTask(phraseDao, updated, 1))
            onLocalChange.notifyChanged()
        }

        return
    }

    suspend fun deleteGroup(group: PhraseGroup) {
        // Soft delete: the row stays with deleted = true and syncState PENDING, and observeGroups
        // filters it out.
        val deleted = group.copy(
            deleted = true,
            updatedAt = System.currentTimeMillis(),
            syncState = "PENDING"
        )
        executeInTransaction(phraseDao.database, GroupWriteTask(phraseDao, deleted, 1))
        onLocalChange.notifyChanged()
    }

    suspend fun removePhraseFromGroup(groupUuid: String, phraseUuid: String) {
        run {
            val now = System.currentTimeMillis()
            // Placeholders are bound by 1-based position, matching the declared argument count of
            // 2.
            val query = RoomSqlQuery.acquire("SELECT * FROM group_items WHERE groupUuid = ? AND phraseUuid = ?", 2)
            query.bindString(groupUuid, 1)
            query.bindString(phraseUuid, 2)
            val signal = CancellationSignal()
            val item: GroupItem? = executeWithSignal(
                phraseDao.database,
                signal,
                GroupItemQueryTask(phraseDao, query, 5)
            )
            // A missing or already deleted item writes nothing and skips notifyChanged, so
            // removing the same phrase twice is a no-op.
            if (item != null && !item.deleted) {
                val deleted = item.copy(
                    deleted = true,
                    updatedAt = now,
                    syncState = "PENDING"
                )
                executeInTransaction(
                    phraseDao.database,
                    GroupItemWriteTask(phraseDao, 1, deleted)
                )
                onLocalChange.notifyChanged()
            }
        }

        return
    }
}
