/*
 * Wraps one required refresh string as a serializable body.
 */
package pt.miguel.dailymessages.net

import kotlinx.serialization.Serializable

@Serializable
data class LogoutRequest(
    val refresh: String
)
