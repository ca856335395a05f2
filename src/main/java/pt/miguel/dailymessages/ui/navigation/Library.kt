package pt.miguel.dailymessages.ui.navigation

import kotlinx.serialization.Serializable

/** The Coleções tab: the collections and their phrases. */
@Serializable data object Library
