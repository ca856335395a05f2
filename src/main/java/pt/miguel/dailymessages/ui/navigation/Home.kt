/*
 * Serializable navigation argument holding an optional phrase uuid, which is null when none is
 * given.
 */
package pt.miguel.dailymessages.ui.navigation

import kotlinx.serialization.Serializable

@Serializable data class Home(val phraseUuid: String? = null)
