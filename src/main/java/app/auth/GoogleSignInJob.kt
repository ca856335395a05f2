/*
 * Gets a Google ID token through Credential Manager, signs in with it through the auth repository,
 * then clears loading in the view model's state. onDone runs only after a successful login. HTTP
 * failures get their message from httpErrorMessage, and every other exception gets one fixed
 * message.
 */
package app.auth

import android.content.Context

import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest

import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential

import kotlinx.coroutines.CancellationException
import retrofit2.HttpException

class GoogleSignInJob(private val context: Context, private val viewModel: AuthViewModel, private val onDone: () -> Unit) {

    suspend fun run() {
        val state = viewModel.mutableState
        try {
            // An empty server client id makes the option builder throw, which ends in the generic error below.
            val request = GetCredentialRequest.Builder().addCredentialOption(
                GetGoogleIdOption.Builder().setFilterByAuthorizedAccounts(false).setServerClientId("").build()
            ).build()
            // Filtering by authorized accounts is off, so any Google account on the device can be
            // offered.
            val response = CredentialManager.create(context).getCredential(context, request)
            val idToken = GoogleIdTokenCredential.createFrom(response.credential.data).idToken
            viewModel.container.authRepository.googleLogin(idToken)
            state.value = state.value.copy(loading = false)
            onDone()
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpException) {
            // Caught before Exception so that server error responses keep their own message.
            state.value = state.value.copy(loading = false, error = viewModel.httpErrorMessage(e))
        } catch (exc: Exception) {
            state.value = state.value.copy(loading = false, error = "Não foi possível iniciar sessão com Google.")
        }
    }
}
