/*
 * Serializable request body holding one visibility value as a plain string.
 */
package pt.miguel.dailymessages.net

import kotlinx.serialization.Serializable

@Serializable
data class VisibilityRequest(val visibility: String)
