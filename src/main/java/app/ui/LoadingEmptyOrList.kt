/*
 * Gives list screens one shared body layout, choosing among three states that all fill the area
 * left after the scaffold padding.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * A list screen's body inside [padding]: a spinner while [loading], else [emptyIcon] over
 * [emptyText] when [empty], else [list]. Loading is checked before emptiness, so an empty list
 * still shows the spinner while loading.
 */
@Composable
fun LoadingEmptyOrList(
    padding: PaddingValues,
    loading: Boolean,
    empty: Boolean,
    emptyIcon: ImageVector,
    emptyText: String,
    list: @Composable () -> Unit,
) {
    // Padding comes after fillMaxSize, so the box covers the parent and its content is inset by
    // the padding.
    Box(Modifier.fillMaxSize().padding(padding)) {
        if (loading) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        } else if (empty) {
            // The 32 dp padding keeps long empty-state texts wrapped away from the screen edges.
            Column(
                Modifier.align(Alignment.Center).padding(32.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Decorative only: the text beneath carries the meaning, so the icon gets no
                // content description.
                Icon(emptyIcon, contentDescription = null, modifier = Modifier.size(54.dp))
                Spacer(Modifier.height(12.dp))
                Text(emptyText, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium)
            }
        } else {
            // The list gets the padded box with the default top-start alignment and no centring.
            list()
        }
    }
}
