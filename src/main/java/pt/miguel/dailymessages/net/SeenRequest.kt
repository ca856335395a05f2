package pt.miguel.dailymessages.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Request body marking activity as seen up to [upTo]. */
@Serializable
data class SeenRequest(@SerialName("up_to") val upTo: String)
