/*
 * Request payload holding one string, serialized as an object with a single text field.
 */
package pt.miguel.dailymessages.net

import kotlinx.serialization.Serializable

@Serializable
data class StoryRequest(val text: String)
