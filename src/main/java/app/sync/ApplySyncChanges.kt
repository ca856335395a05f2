/*
 * Applies a sync round trip to the local database. First each record that was sent has its pending
 * sync state updated with its uuid and updatedAt. Then the server's groups, phrases, group items
 * and schedules are merged in that order, and merged rows are stored as "SYNCED". A full sync then
 * removes stale records. When a user id is known, phrases by other authors are cleaned up. Whether
 * a new current phrase must be chosen is reported through needsNewCurrentPhrase, which the caller
 * owns and reads afterwards.
 */
package app.sync

import app.data.PhraseDao
import app.data.GroupDao
import app.data.ScheduleDao
import app.util.DateTimes
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import pt.miguel.dailymessages.data.GroupItem
import pt.miguel.dailymessages.data.Phrase
import pt.miguel.dailymessages.data.PhraseGroup
import pt.miguel.dailymessages.data.Schedule
import pt.miguel.dailymessages.net.SyncResponse

/**
 * needsNewCurrentPhrase is only ever set to true here and never reset, so the caller must start it
 * at false and read it once applyChanges returns.
 */
internal class ApplySyncChanges(
    private val groups: List<PhraseGroup>,
    private val phrases: List<Phrase>,
    private val groupItems: List<GroupItem>,
    private val schedules: List<Schedule>,
    private val response: SyncResponse,
    private val syncEngine: SyncEngine,
    private val fullSync: Boolean,
    private val currentUserId: String?,
    private val phraseDao: PhraseDao,
    private val needsNewCurrentPhrase: Ref.BooleanRef,
    private val groupDao: GroupDao,
    private val scheduleDao: ScheduleDao,
) {
    /**
     * The pending state updates run before the merge loops. Those loops skip any row whose
     * syncStatus is still "PENDING", so what these calls write decides whether a row that was just
     * sent can take the server's copy in the same pass.
     */
    suspend fun applyChanges() {
        groups.forEach { groupDao.updatePendingGroupSyncState(it.uuid, it.updatedAt) }
        phrases.forEach { phraseDao.updatePendingPhraseSyncState(it.uuid, it.updatedAt) }
        groupItems.forEach { groupDao.updatePendingGroupItemSyncState(it.uuid, it.updatedAt) }
        schedules.forEach { scheduleDao.updatePendingScheduleSyncState(it.uuid, it.updatedAt) }
        val changes = response.changes
        // Server changes are applied unless the local row still has a pending edit.
        for (groupDto in changes.groups) {
            val local = groupDao.findGroupByUuid(groupDto.id)
            if (local != null && local.syncStatus == "PENDING") continue
            groupDao.upsertGroup(
                PhraseGroup(
                    uuid = groupDto.id,
                    name = groupDto.name,
                    kind = groupDto.kind,
                    createdAt = local?.createdAt ?: DateTimes.toEpochMillis(groupDto.createdAt),
                    updatedAt = DateTimes.toEpochMillis(groupDto.updatedAt),
                    deleted = groupDto.deleted,
                    syncStatus = "SYNCED",
                )
            )
        }
        // The current phrase is read once, before any phrase is merged. Every later check compares
        // against this snapshot.
        val currentPhrase = syncEngine.settings.currentPhraseFlow.first()
        // With no current phrase (a first sync), one is picked from what the sync leaves.
        if (currentPhrase == null) needsNewCurrentPhrase.element = true
        for (phraseDto in changes.phrases) {
            val local = phraseDao.findPhraseByUuid(phraseDto.id)
            if (local != null && local.syncStatus == "PENDING") continue
            // copy keeps local fields the DTO does not carry, such as id and createdAt. A null
            // authorId or authorName from the server keeps the local value instead of clearing it.
            if (local != null) {
                phraseDao.updatePhrase(
                    local.copy(
                        text = phraseDto.text,
                        backgroundKey = phraseDto.backgroundKey,
                        updatedAt = DateTimes.toEpochMillis(phraseDto.updatedAt),
                        deleted = phraseDto.deleted,
                        syncStatus = "SYNCED",
                        visibility = phraseDto.visibility,
                        authorId = phraseDto.authorId ?: local.authorId,
                        authorName = phraseDto.authorName ?: local.authorName,
                    )
                )
                // A phrase deleted on the server disables the schedules that reference its uuid,
                // stamped with the current time. It also forces a new pick if it is the current
                // phrase, matched by local id rather than uuid.
                if (phraseDto.deleted) {
                    val now = System.currentTimeMillis()
                    scheduleDao.disablePhraseReferences(phraseDto.id, now)
                    if (currentPhrase?.id == local.id) needsNewCurrentPhrase.element = true
                }
            } else if (!phraseDto.deleted) {
                phraseDao.insertPhrase(
                    Phrase(
                        text = phraseDto.text,
                        createdAt = DateTimes.toEpochMillis(phraseDto.createdAt),
                        backgroundKey = phraseDto.backgroundKey,
                        uuid = phraseDto.id,
                        updatedAt = DateTimes.toEpochMillis(phraseDto.updatedAt),
                        deleted = false,
                        syncStatus = "SYNCED",
                        visibility = phraseDto.visibility,
                        authorId = phraseDto.authorId,
                        authorName = phraseDto.authorName,
                    )
                )
            }
        }
        for (itemDto in changes.groupItems) {
            val local = groupDao.findGroupItemByUuid(itemDto.id)
            if (local != null && local.syncStatus == "PENDING") continue
            // An unknown item arriving with deleted = true is skipped, while a known one is
            // rewritten as a deleted tombstone. addedAt keeps the local value when there is one.
            if (local != null || !itemDto.deleted) {
                groupDao.upsertGroupItem(
                    GroupItem(
                        uuid = itemDto.id,
                        groupUuid = itemDto.groupId,
                        phraseUuid = itemDto.phraseId,
                        addedAt = local?.addedAt ?: DateTimes.toEpochMillis(itemDto.addedAt),
                        updatedAt = DateTimes.toEpochMillis(itemDto.updatedAt),
                        deleted = itemDto.deleted,
                        syncStatus = "SYNCED",
                    )
                )
            }
        }
        for (scheduleDto in changes.schedules) {
            val local = scheduleDao.findScheduleByUuid(scheduleDto.id)
            if (local != null && local.syncStatus == "PENDING") continue
            // Unlike phrases and group items, schedules are upserted even when deleted and not yet
            // stored locally.
            scheduleDao.upsertSchedule(
                Schedule(
                    uuid = scheduleDto.id,
                    time = scheduleDto.time,
                    days = scheduleDto.days,
                    sourceKind = scheduleDto.sourceKind,
                    groupUuids = scheduleDto.groupUuids,
                    phraseUuid = scheduleDto.phraseId,
                    enabled = scheduleDto.enabled,
                    updatedAt = DateTimes.toEpochMillis(scheduleDto.updatedAt),
                    deleted = scheduleDto.deleted,
                    syncStatus = "SYNCED",
                )
            )
        }
        // Stale-record removal runs only on a full sync, after all four merges, so it sees the
        // merged state.
        if (fullSync) syncEngine.deleteStaleRecords(response)
        // Without a user id, the author-based cleanup below is skipped entirely.
        if (currentUserId == null) return
        // Phrases by other authors that are no longer part of any active group.
        val ungroupedForeignPhrases = phraseDao.getUngroupedPhrasesNotByAuthor(currentUserId)
        ungroupedForeignPhrases.forEach {
            scheduleDao.disablePhraseReferences(it.uuid, System.currentTimeMillis())
        }
        // A current phrase among the ungrouped foreign phrases must be replaced, because its
        // schedule references were just disabled.
        if (currentPhrase != null && ungroupedForeignPhrases.any { it.id == currentPhrase.id }) {
            needsNewCurrentPhrase.element = true
        }
        phraseDao.convertPrivateToLinkOnlyByAuthor(currentUserId)
    }
}
