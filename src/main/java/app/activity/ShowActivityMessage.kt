package app.activity

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.update

// Shows the pending message once, then clears it from the state.
class ShowActivityMessage(
    val uiState: State<ActivityUiState>,
    val snackbarHostState: SnackbarHostState,
    val viewModel: ActivityViewModel,
) {

    suspend fun call(): Unit {
        val message = uiState.value.message ?: return
        snackbarHostState.showSnackbar(message)
        // Cleared only after the snackbar returns, so a cancelled display leaves the message to
        // show again.
        viewModel.state.update { it.copy(message = null) }
    }
}
