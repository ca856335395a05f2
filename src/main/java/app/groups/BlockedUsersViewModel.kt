/*
 * Keeps the blocked-users screen's state in one MutableStateFlow and exposes it read-only.
 * Construction starts load, which fetches the list from the backend and turns any failure into a
 * message. unblock changes the list only after the backend call succeeds. messageShown clears the
 * message once the screen has shown it. Both coroutines rethrow cancellation, so clearing
 * viewModelScope is never reported as a failure.
 */
package app.groups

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

/** One blocked user: the id the backend unblocks by, and the name shown. */
data class BlockedUser(val id: String, val label: String)

data class BlockedUsersUiState(
    val loading: Boolean = true,
    val items: List<BlockedUser> = emptyList(),
    val message: String? = null,
)

/** The blocked users screen's view model: the users the user has blocked, and unblocking one. */
class BlockedUsersViewModel(container: AppContainer) : ViewModel() {

    private val api = container.apiClient.service

    private val state = MutableStateFlow(BlockedUsersUiState())
    val uiState: StateFlow<BlockedUsersUiState> = state.asStateFlow()

    init {
        load()
    }

    fun load(): Job = viewModelScope.launch {
        try {
            // mapNotNull drops entries that have neither userId nor id. An entry with userId "7"
            // and id "3" becomes BlockedUser("7", displayName).
            val users = api.blockedUsers().mapNotNull { dto ->
                // user_id is the blocked person's id; older answers carried it only as id.
                (dto.userId ?: dto.id)?.let { BlockedUser(it, dto.displayName) }
            }
            state.update { it.copy(loading = false, items = users) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // On failure the items keep their old value, which is empty on the first load. Loading
            // still ends, so the screen shows its empty view with the snackbar.
            state.update { it.copy(loading = false, message = FAILED) }
        }
    }

    /** Unblocks [user]; the row goes once the backend has removed the block. */
    fun unblock(user: BlockedUser): Job = viewModelScope.launch {
        try {
            api.unblockUser(user.id)
            // Subtracting removes the first element equal to user, by data class equality on both
            // id and label.
            state.update { it.copy(items = it.items - user) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // On failure the list is left as it was, so the row stays and can be tapped again.
            state.update { it.copy(message = FAILED) }
        }
    }

    fun messageShown() = state.update { it.copy(message = null) }

    private companion object {
        const val FAILED = "Não foi possível concluir. Verifica a ligação."
    }
}
