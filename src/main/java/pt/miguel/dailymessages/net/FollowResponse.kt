/*
 * Holds the follow state decoded from JSON, taken as true when the field is absent.
 */
package pt.miguel.dailymessages.net

import kotlinx.serialization.Serializable

@Serializable
data class FollowResponse(val following: Boolean = true)
