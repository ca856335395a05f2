/*
 * Only forwards the outer content padding and the open-phrase callback to CollectionScreen, adding
 * no state or layout of its own.
 */
package pt.miguel.dailymessages.ui.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.collection.ui.CollectionScreen

/**
 * The Library tab's route ("Coleções"): the collections screen; a tapped phrase opens with its
 * uuid ([onOpenMessage] navigates to Message).
 */
@Composable
fun CollectionsScreen(contentPadding: PaddingValues, onOpenMessage: (String) -> Unit) {
    CollectionScreen(contentPadding, onOpenMessage)
}
