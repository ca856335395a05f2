/*
 * Sends one login or registration request, picked by form.mode, then clears loading in the view
 * model's state; onComplete runs only if the request returned, while a failure sets an error
 * message instead.
 */
package app.auth

import kotlinx.coroutines.CancellationException

/**
 * form supplies the mode and the fields for the request.
 */
class AuthActionJob(private val form: AuthUiState, private val viewModel: AuthViewModel, private val onComplete: () -> Unit) {

    suspend fun run() {
        val state = viewModel.mutableState
        try {
            val repo = viewModel.container.authRepository
            when (form.mode) {
                AuthMode.LOGIN -> repo.login(form.email, form.password)
                AuthMode.REGISTER -> repo.register(form.email, form.password, form.displayName, form.inviteCode)
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancellation stops the coroutine rather than showing up as an
            // error.
            throw e
        } catch (e: Throwable) {
            state.value = state.value.copy(loading = false, error = viewModel.toErrorMessage(e)); return
        }
        state.value = state.value.copy(loading = false)
        onComplete()
    }
}
