package pt.miguel.dailymessages.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Registration body; the community is closed, so the invite code is required.
 */
@Serializable
data class RegisterRequest(
    val email: String,
    val password: String,
    @SerialName("display_name") val displayName: String,
    @SerialName("invite_code") val inviteCode: String,
)
