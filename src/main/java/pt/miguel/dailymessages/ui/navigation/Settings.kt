package pt.miguel.dailymessages.ui.navigation

import kotlinx.serialization.Serializable

/** The Definições tab. */
@Serializable data object Settings
