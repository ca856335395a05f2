package pt.miguel.dailymessages.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Response to a seen request: the still-unseen count. */
@Serializable
data class SeenResponse(
    @SerialName("unseen_activity_count") val unseenActivityCount: Int = 0,
)
