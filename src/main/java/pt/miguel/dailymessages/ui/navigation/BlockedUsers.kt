package pt.miguel.dailymessages.ui.navigation

import kotlinx.serialization.Serializable

/** The blocked users screen, opened from Settings. */
@Serializable data object BlockedUsers
