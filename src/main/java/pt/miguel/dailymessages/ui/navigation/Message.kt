/*
 * Serializable navigation argument carrying one required uuid, which has no default value.
 */
package pt.miguel.dailymessages.ui.navigation

import kotlinx.serialization.Serializable

@Serializable data class Message(val uuid: String)
