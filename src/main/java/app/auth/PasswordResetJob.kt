/*
 * Asks the server to send a password reset for an email and reports the outcome in the view
 * model's state: an error message on failure, otherwise a fixed notice.
 */
package app.auth

import kotlinx.coroutines.CancellationException
import pt.miguel.dailymessages.net.PasswordResetRequest

class PasswordResetJob(private val viewModel: AuthViewModel, private val email: String) {

    suspend fun run() {
        val state = viewModel.mutableState
        try {
            // Trims and lowercases the email so that stray spaces or capitals do not change the
            // request.
            viewModel.container.authRepository.apiClient.service.requestPasswordReset(PasswordResetRequest(email.trim().lowercase()))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            state.value = state.value.copy(loading = false, error = viewModel.toErrorMessage(e)); return
        }
        state.value = state.value.copy(
            loading = false,
            notice = "Se houver uma conta com esse email, enviámos as instruções.",
        )
    }
}
