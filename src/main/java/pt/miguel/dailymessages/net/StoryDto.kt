package pt.miguel.dailymessages.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A story told on a phrase. A missing can_delete decodes as false.
 */
@Serializable
data class StoryDto(
    val id: String,
    val text: String,
    @SerialName("author_name") val authorName: String,
    @SerialName("created_at") val createdAt: String,
    @SerialName("can_delete") val canDelete: Boolean = false,
)
