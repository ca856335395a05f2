package pt.miguel.dailymessages.ui.navigation

import kotlinx.serialization.Serializable

/** The Activity tab: the feed of shares and stories. */
@Serializable data object Activity
