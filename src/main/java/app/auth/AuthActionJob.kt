package app.auth

import kotlinx.coroutines.CancellationException

/**
 * action supplies the mode and form fields for the request.
 */
class AuthActionJob(private val action: AuthUiState, private val viewModel: AuthViewModel, private val onComplete: () -> Unit) {

    suspend fun run() {
        val state = viewModel.mutableState
        try {
            val repo = viewModel.container.authRepository
            when (action.mode) {
                AuthMode.LOGIN -> repo.login(action.email, action.password)
                AuthMode.REGISTER -> repo.register(action.email, action.password, action.displayName, action.inviteCode)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Returning here means onComplete runs only after a successful login or registration.
            state.value = state.value.copy(loading = false, error = viewModel.toErrorMessage(e)); return
        }
        state.value = state.value.copy(loading = false)
        onComplete()
    }
}
