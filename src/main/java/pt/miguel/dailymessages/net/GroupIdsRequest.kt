/*
 * Request body carrying group IDs under the group_ids key; if that key is missing, the list
 * decodes as empty.
 */
package pt.miguel.dailymessages.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GroupIdsRequest(
    @SerialName("group_ids") val groupIds: List<String> = emptyList(),
)
