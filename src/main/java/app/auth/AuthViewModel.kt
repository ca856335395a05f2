package app.auth

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.tasks.AppContainer
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * The sign-in screen's view model: the form state, its checks before each request, and the jobs
 * (AuthActionJob, PasswordResetJob, ConfirmPasswordResetJob, GoogleSignInJob) that reach AuthRepository.
 */
class AuthViewModel(val container: AppContainer) : ViewModel() {

    val mutableState = MutableStateFlow(AuthUiState())
    val uiState: StateFlow<AuthUiState> = mutableState

    /** HTTP errors map by status code; an IOException means the server was unreachable. */
    fun toErrorMessage(error: Throwable): String = when (error) {
        is HttpException -> httpErrorMessage(error)
        is IOException -> "Sem ligação ao servidor. Tenta novamente."
        else -> "Resposta inesperada do servidor. Tenta novamente."
    }

    fun httpErrorMessage(error: HttpException): String = when (val status = error.code()) {
        401 -> "Email ou palavra-passe incorretos."
        400 -> "Dados inválidos. Verifica o email e a palavra-passe (mín. 8 caracteres)."
        429 -> "Demasiados pedidos. Tenta daqui a pouco."
        else -> "Erro do servidor ($status). Tenta mais tarde."
    }

    /** Switching mode clears the error; the typed input and the notice stay. */
    fun setMode(mode: AuthMode) = mutableState.update { it.copy(mode = mode, error = null) }

    fun setEmail(value: String) = mutableState.update { it.copy(email = value) }
    fun setPassword(value: String) = mutableState.update { it.copy(password = value) }
    fun setDisplayName(value: String) = mutableState.update { it.copy(displayName = value) }
    fun setInviteCode(value: String) = mutableState.update { it.copy(inviteCode = value) }

    private fun showError(message: String) = mutableState.update { it.copy(error = message) }

    private fun startLoading() = mutableState.update { it.copy(loading = true, error = null) }

    /**
     * "Entrar" / "Criar conta": email and password first, then, to register, the display name and
     * the invite code; only the first failure is shown. [onSuccess] runs after the session is saved.
     */
    fun submit(onSuccess: () -> Unit) {
        val state = mutableState.value
        when {
            state.email.isBlank() || state.password.isBlank() -> showError("Preenche o email e a palavra-passe.")
            state.mode == AuthMode.REGISTER && state.displayName.isBlank() -> showError("Escolhe um nome a mostrar.")
            state.mode == AuthMode.REGISTER && state.inviteCode.isBlank() ->
                showError("Precisas de um código de convite para criar conta.")
            else -> {
                startLoading()
                viewModelScope.launch { AuthActionJob(state, this@AuthViewModel, onSuccess).run() }
            }
        }
    }

    /** "Esqueci-me da palavra-passe": asks the server to mail reset instructions to the typed email. */
    fun requestPasswordReset() {
        val email = mutableState.value.email
        if (email.isBlank()) {
            showError("Escreve o teu email.")
        } else {
            startLoading()
            viewModelScope.launch { PasswordResetJob(this@AuthViewModel, email).run() }
        }
    }

    /** "Continuar com Google" (only shown when googleAvailable). */
    fun signInWithGoogle(activityContext: Context, onSuccess: () -> Unit) {
        startLoading()
        viewModelScope.launch { GoogleSignInJob(activityContext, this@AuthViewModel, onSuccess).run() }
    }

    /** A password-reset link arrived: its (uid, token) opens the new-password dialog. */
    fun openResetLink(uid: String, token: String) =
        mutableState.update { it.copy(error = null, resetLink = uid to token) }

    /** Closes the new-password dialog without changing the password. */
    fun cancelReset() = mutableState.update { it.copy(resetLink = null, error = null) }

    /** The dialog's "Guardar": sets the new password with the link's uid and token, which also logs in. */
    fun confirmNewPassword(password: String, onSuccess: () -> Unit) {
        val resetLink = mutableState.value.resetLink ?: return
        startLoading()
        viewModelScope.launch { ConfirmPasswordResetJob(this@AuthViewModel, resetLink, password, onSuccess).run() }
    }
}
