/*
 * Holds one email value that kotlinx serialization turns into a single-field object.
 */
package pt.miguel.dailymessages.net

import kotlinx.serialization.Serializable

@Serializable
data class PasswordResetRequest(
    val email: String,
)
