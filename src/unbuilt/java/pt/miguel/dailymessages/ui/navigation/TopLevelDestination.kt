package pt.miguel.dailymessages.ui.navigation

import graphics.IconImage

/** A top-level navigation destination with its route, label and icon. */
private data class TopLevelDestination(
    val route: Any,
    val label: String,
    val icon: IconImage,
)
