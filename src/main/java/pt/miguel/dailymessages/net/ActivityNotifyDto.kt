/*
 * Flattens an activity into plain fields, carrying actor name and phrase text rather than nested
 * objects.
 */
package pt.miguel.dailymessages.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Share_id and story_text may be absent and then decode as null.
 */
@Serializable
data class ActivityNotifyDto(
    val id: String,
    val kind: String,
    @SerialName("actor_name") val actorName: String,
    @SerialName("phrase_id") val phraseId: String,
    @SerialName("phrase_text") val phraseText: String,
    @SerialName("share_id") val shareId: String? = null,
    @SerialName("story_text") val storyText: String? = null,
    @SerialName("created_at") val createdAt: String,
)
