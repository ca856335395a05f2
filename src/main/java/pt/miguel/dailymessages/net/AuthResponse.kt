/*
 * Holds decoded access and refresh tokens; user stays null when absent.
 */
package pt.miguel.dailymessages.net

import kotlinx.serialization.Serializable

@Serializable
data class AuthResponse(
    val access: String,
    val refresh: String,
    val user: UserDto? = null,     // optional
)
