/*
 * Decodes a short user record made of an id and the display_name key, both required.
 */
package pt.miguel.dailymessages.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserBriefDto(val id: String, @SerialName("display_name") val displayName: String)
