package pt.miguel.dailymessages.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wire shape of a schedule. Kotlin identifiers stay camelCase via
 * @SerialName.
 */
@Serializable
data class ScheduleDto(
    val id: String,
    val time: String,
    val days: String = "1234567",
    @SerialName("source_kind") val sourceKind: String = "collections",
    @SerialName("group_uuids") val groupUuids: String = "",
    @SerialName("phrase_id") val phraseId: String? = null,
    val enabled: Boolean = true,
    @SerialName("updated_at") val updatedAt: String,
    val deleted: Boolean = false,
)
