package app.auth

/**
 * The sign-in screen's state. [resetLink] holds the (uid, token) of a password-reset link while the
 * new-password dialog is open. [googleAvailable] is never set to true, so the Google button stays hidden.
 */
data class AuthUiState(
    val mode: AuthMode = AuthMode.LOGIN,
    val email: String = "",
    val password: String = "",
    val displayName: String = "",
    val inviteCode: String = "",
    val loading: Boolean = false,
    val error: String? = null,
    val notice: String? = null,
    val resetLink: Pair<String, String>? = null,
    val googleAvailable: Boolean = false,
)
