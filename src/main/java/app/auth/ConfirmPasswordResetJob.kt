package app.auth

import kotlinx.coroutines.CancellationException

class ConfirmPasswordResetJob(private val viewModel: AuthViewModel, private val resetLink: Pair<String, String>, private val newPassword: String, private val onSuccess: () -> Unit) {

    suspend fun run() {
        val state = viewModel.mutableState
        try {
            viewModel.container.authRepository.confirmPasswordReset(resetLink.first, resetLink.second, newPassword)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // On failure resetLink is kept and onSuccess is skipped, so the reset can be
            // retried.
            state.value = state.value.copy(loading = false, error = viewModel.toErrorMessage(e)); return
        }
        // Clears resetLink before onSuccess runs.
        state.value = state.value.copy(loading = false, resetLink = null)
        onSuccess()
    }
}
