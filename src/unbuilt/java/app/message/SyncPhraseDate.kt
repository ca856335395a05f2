package app.message

import H.f4_2
import K.e0_2
import kotlinx.coroutines.flow.update

// Shows the pending feedback message, then clears it.
internal suspend fun SyncPhraseDate(
    uiState: e0_2<PhraseUiState>,
    snackbarHostState: f4_2,
    viewModel: MessageViewModel,
) {
    // With no pending feedback it returns early, and nothing is cleared.
    val message = uiState.value.feedback ?: return
    snackbarHostState.b(message)
    viewModel.mutableUiState.update {
        it.copy(feedback = null)
    }
}
