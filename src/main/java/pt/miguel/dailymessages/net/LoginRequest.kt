/*
 * Holds an email and password as a serializable body; neither field has a default.
 */
package pt.miguel.dailymessages.net

import kotlinx.serialization.Serializable

@Serializable
data class LoginRequest(
    val email: String,
    val password: String
)
