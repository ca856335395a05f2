/*
 * Decodes and encodes a phrase card's JSON with kotlinx serialization, mapping snake_case keys
 * onto camelCase properties through SerialName.
 */
package pt.miguel.dailymessages.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhraseCardDto(
    val id: String,
    val text: String,
    @SerialName("background_key") val backgroundKey: String? = null,
    val visibility: String = "private",
    @SerialName("author_id") val authorId: String,
    @SerialName("author_name") val authorName: String,
    @SerialName("created_at") val createdAt: String,
    val saved: Boolean = false,
    @SerialName("is_following") val isFollowing: Boolean = false,
    @SerialName("story_count") val storyCount: Int = 0,
)
