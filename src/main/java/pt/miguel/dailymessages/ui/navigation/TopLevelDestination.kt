package pt.miguel.dailymessages.ui.navigation

import androidx.compose.ui.graphics.vector.ImageVector

/** A top-level navigation destination with its route, label and icon. */
internal data class TopLevelDestination(
    val route: Any,
    val label: String,
    val icon: ImageVector,
)
