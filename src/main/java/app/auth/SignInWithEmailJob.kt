package app.auth

import kotlinx.coroutines.CancellationException

class SignInWithEmailJob(private val viewModel: AuthViewModel, private val credentials: Pair<String, String>, private val email: String, private val onSuccess: () -> Unit) {

    suspend fun run() {
        val state = viewModel.mutableState
        try {
            viewModel.container.authRepository.confirmPasswordReset(credentials.first, credentials.second, email)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // On failure pendingCredentials is kept and onSuccess is skipped, so the reset can be
            // retried.
            state.value = state.value.copy(loading = false, error = viewModel.toErrorMessage(e)); return
        }
        // Clears pendingCredentials before onSuccess runs.
        state.value = state.value.copy(loading = false, resetLink = null)
        onSuccess()
    }
}
