package pt.miguel.dailymessages.ui.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material.icons.automirrored.filled.LibraryBooks
import androidx.compose.ui.graphics.vector.ImageVector

/** Icon of the Actividade tab. */
internal object ActivityIcons {
    val Chat: ImageVector get() = Icons.AutoMirrored.Filled.Chat
}

/** Icon of the Coleções tab. */
internal object CollectionIcons {
    val Books: ImageVector get() = Icons.AutoMirrored.Filled.LibraryBooks
}
