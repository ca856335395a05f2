package pt.miguel.dailymessages.ui.navigation

import kotlinx.serialization.Serializable

/** The invites screen, opened from Settings. */
@Serializable data object Invites
