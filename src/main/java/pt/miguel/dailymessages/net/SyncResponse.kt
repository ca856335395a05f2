/*
 * Decodes a sync reply's JSON body with kotlinx.serialization, mapping snake_case keys onto
 * camelCase properties.
 */
package pt.miguel.dailymessages.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only server_time and changes must be present; missing settings, activity or count keys decode to
 * null, an empty list or zero.
 */
@Serializable
data class SyncResponse(
    @SerialName("server_time") val serverTime: String,
    val changes: SyncChanges,
    val settings: SettingsDto? = null,
    @SerialName("activity_to_notify") val activityToNotify: List<ActivityNotifyDto> = emptyList(),
    @SerialName("unseen_activity_count") val unseenActivityCount: Int = 0,
)
