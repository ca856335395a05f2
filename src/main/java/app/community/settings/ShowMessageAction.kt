/*
 * Shows the pending settings message once in the snackbar, then clears it in the view model so a
 * later message can come through; the message is read from the composed UI state, not from the
 * view model's flow.
 */
package app.community.settings

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/** Mostra a mensagem pendente na snackbar e limpa-a. */
internal class ShowMessageAction(
  private val uiState: State<SettingsUiState>,
  private val snackbarHostState: SnackbarHostState,
  private val target: SettingsViewModel,
) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    val message = uiState.value.message
    // Null means nothing is pending, so no snackbar is shown.
    if (message != null) {
      snackbarHostState.showSnackbar(message)
      // showSnackbar suspends until dismissed, so the message is cleared only after the message has
      // been seen.
      target.message.value = null
    }
  }
}
