/*
 * Holds one decoded activity entry, nesting the phrase and actor as objects.
 */
package pt.miguel.dailymessages.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing story, share or seen_at keys decode as null.
 */
@Serializable
data class ActivityDto(
    val id: String,
    val kind: String,
    val phrase: PhraseCardDto,
    val story: StoryDto? = null,
    val share: ShareDto? = null,
    val actor: UserBriefDto,
    @SerialName("created_at") val createdAt: String,
    @SerialName("seen_at") val seenAt: String? = null,
)
