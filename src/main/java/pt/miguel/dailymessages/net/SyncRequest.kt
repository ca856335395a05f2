/*
 * Serializable request body bundling phrases, groups, group items, schedules, settings and
 * notified activity ids, plus an optional last-synced timestamp and a full flag.
 */
package pt.miguel.dailymessages.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding tolerates absent keys; three properties map to
 * snake_case JSON names.
 */
@Serializable
data class SyncRequest(
    @SerialName("last_synced_at") val lastSyncedAt: String? = null,
    val full: Boolean = false,
    val phrases: List<PhraseDto> = emptyList(),
    val groups: List<GroupDto> = emptyList(),
    @SerialName("group_items") val groupItems: List<GroupItemDto> = emptyList(),
    val schedules: List<ScheduleDto> = emptyList(),
    val settings: SettingsDto? = null,
    @SerialName("activity_notified_ids") val activityNotifiedIds: List<String> = emptyList(),
)
