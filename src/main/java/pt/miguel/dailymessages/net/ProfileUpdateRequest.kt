package pt.miguel.dailymessages.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Profile changes; a null display_name is left out of the body and not changed.
 */
@Serializable
data class ProfileUpdateRequest(
    @SerialName("display_name") val displayName: String? = null,
)
