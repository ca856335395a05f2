/*
 * Holds one blocked-user entry decoded from JSON.
 */
package pt.miguel.dailymessages.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field may be absent; displayName then becomes an empty string.
 */
@Serializable
data class BlockedUserDto(
    val id: String? = null,
    @SerialName("user_id") val userId: String? = null,
    @SerialName("display_name") val displayName: String = "",
)
