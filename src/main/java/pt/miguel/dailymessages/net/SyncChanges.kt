/*
 * Groups sync changes into four lists: phrases, groups, group items and schedules.
 */
package pt.miguel.dailymessages.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each list defaults to empty, so a missing key decodes as no changes; groupItems uses the
 * serialized name group_items.
 */
@Serializable
data class SyncChanges(
    val phrases: List<PhraseDto> = emptyList(),
    val groups: List<GroupDto> = emptyList(),
    @SerialName("group_items") val groupItems: List<GroupItemDto> = emptyList(),
    val schedules: List<ScheduleDto> = emptyList(),
)
