/*
 * Suspend helper that shows MessageUiState.feedback as a snackbar and then clears it.
 */
package app.message

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.update

// Shows the pending feedback message, then clears it.
internal suspend fun ShowFeedback(
    uiState: State<MessageUiState>,
    snackbarHostState: SnackbarHostState,
    viewModel: MessageViewModel,
) {
    // With no pending feedback it returns early, and nothing is cleared.
    val message = uiState.value.feedback ?: return
    // showSnackbar suspends until the snackbar is dismissed or times out. If the call is cancelled
    // first, the feedback stays set.
    snackbarHostState.showSnackbar(message)
    viewModel.mutableUiState.update {
        it.copy(feedback = null)
    }
}
