/*
 * Runs a two-way sync between the local Room database and the server behind ApiClient, with one
 * sync in flight at a time. The sync entry point chooses full or incremental mode and clears the
 * stored full-sync request afterwards. On the first sync it may run a second, incremental pass
 * after seeding. Each pass collects pending rows and settings into one SyncRequest and hands the
 * response to ApplySyncChanges inside a single transaction. Settings, activity notices, alarms and
 * the current phrase are then updated outside that transaction.
 */
package app.sync

import androidx.room.withTransaction
import app.data.PreferenceRepository
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import pt.miguel.dailymessages.data.AppDatabase
import pt.miguel.dailymessages.net.ApiClient
import pt.miguel.dailymessages.net.GroupDto
import pt.miguel.dailymessages.net.GroupItemDto
import pt.miguel.dailymessages.net.PhraseDto
import pt.miguel.dailymessages.net.ScheduleDto
import pt.miguel.dailymessages.net.SettingsDto
import pt.miguel.dailymessages.net.SyncRequest
import pt.miguel.dailymessages.net.SyncResponse
import app.tasks.ActivityNotifier
import app.tasks.AlarmRearmer
import app.tasks.PhraseRepicker
import app.tasks.PhraseSeeder
import app.tasks.UserIdLookup
import util.formatTimestamp
import util.parseTimestamp

class SyncEngine(
    private val apiClient: ApiClient,
    private val database: AppDatabase,
    internal val settings: PreferenceRepository,
    private val fetchUserId: UserIdLookup,
    private val seedDefaultPhrases: PhraseSeeder,
    private val rescheduleAlarms: AlarmRearmer,
    private val activityNotifier: ActivityNotifier,
    private val pickNewCurrentPhrase: PhraseRepicker,
) {

    /**
     * Serializes sync calls, so two passes never read the same pending rows or write lastSyncAt
     * out of order.
     */
    private val syncMutex = Mutex()

    suspend fun sync(forceFull: Boolean) {
        syncMutex.withLock {
            // No stored sync time means the device has never synced
            val isFirstSync = settings.lastSyncAt.first() == null
            // A full sync runs if the caller forces it or a stored flag asks for one.
            val full = forceFull || settings.fullSyncRequested.first()
            performSync(full)
            // The flag is cleared only after performSync returns, so if performSync throws, the
            // request stays set and the next sync is full again.
            if (full) {
                settings.setFullSyncRequested(false)
            }
            // The seeder runs only when no sync time was stored before this call, and the second
            // pass runs only if it returns true. That pass is incremental and uploads whatever the
            // seeder left pending.
            if (isFirstSync && seedDefaultPhrases()) {
                performSync(false)
            }
        }
    }

    /**
     * Deletes every locally synced phrase, group, group item and schedule whose id is missing from
     * the response. For example, with synced phrases {a, b, c} and response phrases {a, c}, b is
     * deleted. An empty list in the response deletes all synced rows of that kind.
     */
    internal suspend fun deleteStaleRecords(response: SyncResponse) {
        val phraseDao = database.phraseDao()
        val groupDao = database.groupDao()
        val scheduleDao = database.scheduleDao()
        // The ids become sets so each membership check in the filters below is a hash lookup.
        val phraseIds = response.changes.phrases.map { it.id }.toSet()
        val groupIds = response.changes.groups.map { it.id }.toSet()
        val groupItemIds = response.changes.groupItems.map { it.id }.toSet()
        val scheduleIds = response.changes.schedules.map { it.id }.toSet()
        phraseDao.selectSyncedUuids().filter { it !in phraseIds }.forEach { phraseDao.deletePhrase(it) }
        groupDao.selectSyncedUuids().filter { it !in groupIds }.forEach { groupDao.deleteGroup(it) }
        groupDao.selectSyncedItemUuids().filter { it !in groupItemIds }.forEach { groupDao.deleteGroupItem(it) }
        scheduleDao.selectSyncedUuids().filter { it !in scheduleIds }.forEach { scheduleDao.deleteSchedule(it) }
    }

    /**
     * Collects every pending local row and the settings into one request, sends it, and commits
     * the server's changes in one transaction. After the commit it updates stored settings,
     * activity notices, alarms and the current phrase.
     */
    suspend fun performSync(full: Boolean) {
        val phraseDao = database.phraseDao()
        val groupDao = database.groupDao()
        val scheduleDao = database.scheduleDao()
        val pendingPhrases = phraseDao.selectPending()
        val pendingGroups = groupDao.selectPending()
        val pendingGroupItems = groupDao.selectPendingItems()
        val pendingSchedules = scheduleDao.selectPending()
        val notifiedIds = settings.notifiedActivityIds.first()
        val lastSettingsVersion = settings.settingsUpdatedAt.first()
        // Settings go up only once they carry a positive update time. Otherwise the field is null.
        val settingsDto = if (lastSettingsVersion > 0L) {
            SettingsDto(
                phraseFontSize = settings.phraseFontSize.first().name,
                updatedAt = formatTimestamp(lastSettingsVersion),
            )
        } else {
            null
        }
        val lastSyncAt = settings.lastSyncAt.first()
        val request = SyncRequest(
            lastSyncAt,
            full,
            pendingPhrases.map { phrase ->
                PhraseDto(
                    id = phrase.uuid,
                    text = phrase.text,
                    backgroundKey = phrase.backgroundKey,
                    visibility = phrase.visibility,
                    createdAt = formatTimestamp(phrase.createdAt),
                    updatedAt = formatTimestamp(phrase.updatedAt),
                    deleted = phrase.deleted,
                )
            },
            pendingGroups.map { group ->
                GroupDto(
                    id = group.uuid,
                    name = group.name,
                    kind = group.kind,
                    createdAt = formatTimestamp(group.createdAt),
                    updatedAt = formatTimestamp(group.updatedAt),
                    deleted = group.deleted,
                )
            },
            pendingGroupItems.map { item ->
                GroupItemDto(
                    id = item.uuid,
                    groupId = item.groupUuid,
                    phraseId = item.phraseUuid,
                    addedAt = formatTimestamp(item.addedAt),
                    updatedAt = formatTimestamp(item.updatedAt),
                    deleted = item.deleted,
                )
            },
            pendingSchedules.map { schedule ->
                ScheduleDto(
                    id = schedule.uuid,
                    time = schedule.time,
                    days = schedule.days,
                    sourceKind = schedule.sourceKind,
                    groupUuids = schedule.groupUuids,
                    phraseId = schedule.phraseUuid,
                    enabled = schedule.enabled,
                    updatedAt = formatTimestamp(schedule.updatedAt),
                    deleted = schedule.deleted,
                )
            },
            settingsDto,
            notifiedIds.toList(),
        )
        // The user id and the network call both come before any local write, so a failure here
        // leaves the database and stored settings untouched.
        val userId = fetchUserId()
        val response = apiClient.service.sync(request)
        // Set when the current phrase went away or there is none; acted on at the end, after the commit.
        val needsNewCurrentPhrase = Ref.BooleanRef()
        // Marking uploads synced, applying remote changes and pruning commit together or not at
        // all.
        database.withTransaction {
            ApplySyncChanges(
                pendingGroups, pendingPhrases, pendingGroupItems, pendingSchedules, response, this@SyncEngine,
                full, userId, phraseDao, needsNewCurrentPhrase, groupDao, scheduleDao,
            ).applyChanges()
        }
        // The settings version read before the request is passed along with the server's settings.
        response.settings?.let { remote ->
            settings.applyServerSettings(lastSettingsVersion, remote.phraseFontSize, parseTimestamp(remote.updatedAt))
        }
        settings.setUnseenActivityCount(response.unseenActivityCount)
        // The next incremental request sends the server's clock value, not the device's.
        settings.setLastSyncAt(response.serverTime)
        // The ids sent with this request have been reported to the server
        settings.removeNotifiedActivityIds(notifiedIds)
        // Only notices whose ids were not already sent with this request are stored and shown.
        val newActivity = response.activityToNotify.filter { it.id !in notifiedIds }
        if (newActivity.isNotEmpty()) {
            settings.addNotifiedActivityIds(newActivity.map { it.id })
            activityNotifier(newActivity)
        }
        // Alarms are rearmed when schedules changed on either side: downloaded from the server or
        // uploaded as pending.
        if (response.changes.schedules.isNotEmpty() || pendingSchedules.isNotEmpty()) {
            rescheduleAlarms()
        }
        // A new phrase is picked only after the commit, so it reads the phrase table as synced.
        if (needsNewCurrentPhrase.element) {
            pickNewCurrentPhrase()
        }
    }
}
