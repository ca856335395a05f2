/*
 * Loads, creates and revokes the user's invites through the API service and exposes the result as
 * one InvitesUiState flow. Every change goes through state.update with a copied state, so
 * concurrent coroutines each apply their change to the latest value. load runs from init and again
 * after a revoke; create puts its result at the front of the list without reloading. Each failure
 * becomes a user-facing message through errorMessage, which the screen clears with messageShown
 * after showing it.
 */
package invites

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.tasks.AppContainer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pt.miguel.dailymessages.net.InviteCreateRequest
import pt.miguel.dailymessages.net.InviteDto
import retrofit2.HttpException

/** The invites the user has sent, against the backend's `auth/invites/`. */
class InvitesViewModel(container: AppContainer) : ViewModel() {

    private val api = container.apiClient.service

    // Starts with loading true, busy false and no message.
    val state = MutableStateFlow(InvitesUiState(emptyList(), true, false, null))
    val uiState: StateFlow<InvitesUiState> = state.asStateFlow()

    init {
        // The first fetch starts as soon as the view model exists, which matches the initial
        // loading flag of true.
        load()
    }

    fun load(): Job = viewModelScope.launch {
        try {
            val invites = api.invites()
            state.update { it.copy(invites = invites, loading = false) }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that leaving the screen is not reported as a connection
            // error.
            throw e
        } catch (e: Exception) {
            state.update { it.copy(loading = false, message = errorMessage(e)) }
        }
    }

    /** Sends an invite to [email]; the new invite goes to the top of the list. */
    fun create(email: String): Job = viewModelScope.launch {
        state.update { it.copy(busy = true) }
        try {
            val invite = api.createInvite(InviteCreateRequest(email.trim()))
            // Prepending avoids a reload; the new invite appears first whatever order the server
            // uses.
            state.update { it.copy(invites = listOf(invite) + it.invites, message = "Convite enviado para ${invite.email}.") }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            state.update { it.copy(message = errorMessage(e)) }
        } finally {
            // Runs on success, failure and cancellation, so busy never stays true after a create
            // ends.
            state.update { it.copy(busy = false) }
        }
    }

    /** Cancels an unused invite, then reloads the list to show its new state. */
    fun revoke(invite: InviteDto): Job = viewModelScope.launch {
        try {
            api.revokeInvite(invite.id)
            state.update { it.copy(message = "Convite cancelado.") }
            // load launches its own job and does not set loading again, so the old list stays
            // visible during the refresh. If that reload fails, its error message replaces
            // "Convite cancelado.".
            load()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            state.update { it.copy(message = errorMessage(e)) }
        }
    }

    fun messageShown() = state.update { it.copy(message = null) }

    // Maps a failed request to the message shown to the user, by HTTP status. Any other error, or
    // a status not listed here such as 500, gets the connection message.
    private fun errorMessage(error: Throwable): String = when ((error as? HttpException)?.code()) {
        409 -> "Já tens demasiados convites por usar. Espera ou cancela um."
        502 -> "O convite foi criado mas o email não saiu. Tenta reenviar."
        400 -> "Email inválido, ou essa pessoa já tem conta."
        429 -> "Demasiados convites seguidos. Tenta daqui a pouco."
        else -> "Não foi possível concluir. Verifica a ligação."
    }
}
