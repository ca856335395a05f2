/*
 * Serializable share record that links a phrase to sender and recipient briefs; every key except
 * responded_at must be present, and responded_at becomes null when absent.
 */
package pt.miguel.dailymessages.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShareDto(
    val id: String,
    @SerialName("phrase_id") val phraseId: String,
    @SerialName("from_user") val fromUser: UserBriefDto,
    @SerialName("to_user") val toUser: UserBriefDto,
    val status: String,
    @SerialName("created_at") val createdAt: String,
    @SerialName("responded_at") val respondedAt: String? = null,
)
