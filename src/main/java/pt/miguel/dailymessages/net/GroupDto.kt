/*
 * Serializable group record: if the JSON has no kind or deleted field, they decode as custom and
 * false, and the timestamps stay unparsed strings.
 */
package pt.miguel.dailymessages.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GroupDto(
    val id: String,
    val name: String,
    val kind: String = "custom",
    @SerialName("created_at") val createdAt: String,
    @SerialName("updated_at") val updatedAt: String,
    val deleted: Boolean = false,
)
