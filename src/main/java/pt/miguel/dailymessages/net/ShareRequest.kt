/*
 * Serializes a list of user IDs under the JSON key user_ids.
 */
package pt.miguel.dailymessages.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShareRequest(
    @SerialName("user_ids") val userIds: List<String>,
)
