/*
 * Request body that carries only the email address for a new invite.
 */
package pt.miguel.dailymessages.net

import kotlinx.serialization.Serializable

@Serializable
data class InviteCreateRequest(
    val email: String,
)
