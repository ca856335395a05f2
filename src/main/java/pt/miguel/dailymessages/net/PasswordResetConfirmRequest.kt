/*
 * Serializable body of three required strings: uid, token and password.
 */
package pt.miguel.dailymessages.net

import kotlinx.serialization.Serializable

@Serializable
data class PasswordResetConfirmRequest(
    val uid: String,
    val token: String,
    val password: String
)
