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
data class GroupChooser(val id: String, val label: String)

data class GroupSelectorState(
    val loading: Boolean = true,
    val items: List<GroupChooser> = emptyList(),
    val message: String? = null,
)

/** The blocked users screen's view model: the users the user has blocked, and unblocking one. */
class GroupSelector(container: AppContainer) : ViewModel() {

    private val api = container.apiClient.service

    private val state = MutableStateFlow(GroupSelectorState())
    val uiState: StateFlow<GroupSelectorState> = state.asStateFlow()

    init {
        load()
    }

    fun load(): Job = viewModelScope.launch {
        try {
            val users = api.blockedUsers().mapNotNull { dto ->
                // user_id is the blocked person's id; older answers carried it only as id.
                (dto.userId ?: dto.id)?.let { GroupChooser(it, dto.displayName) }
            }
            state.update { it.copy(loading = false, items = users) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            state.update { it.copy(loading = false, message = FAILED) }
        }
    }

    /** Unblocks [user]; the row goes once the backend has removed the block. */
    fun select(user: GroupChooser): Job = viewModelScope.launch {
        try {
            api.unblockUser(user.id)
            state.update { it.copy(items = it.items - user) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            state.update { it.copy(message = FAILED) }
        }
    }

    fun messageShown() = state.update { it.copy(message = null) }

    private companion object {
        const val FAILED = "Não foi possível concluir. Verifica a ligação."
    }
}
