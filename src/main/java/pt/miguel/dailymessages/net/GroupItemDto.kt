/*
 * Serializable record linking a phrase to a group, with snake_case JSON keys and timestamps kept
 * as raw strings.
 */
package pt.miguel.dailymessages.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing deleted key decodes as false.
 */
@Serializable
data class GroupItemDto(
    val id: String,
    @SerialName("group_id") val groupId: String,
    @SerialName("phrase_id") val phraseId: String,
    @SerialName("added_at") val addedAt: String,
    @SerialName("updated_at") val updatedAt: String,
    val deleted: Boolean = false,
)
