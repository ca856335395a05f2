/*
 * Holds the activity screen's state. On creation it fetches the first activity page, publishes it
 * through uiState, then reports the newest entry as seen so the stored unseen count follows the
 * server's answer. Accepting a share goes through the network repository and patches the matching
 * activity's status in place rather than reloading. Each user-facing outcome is written to the
 * message field, which a consumer shows and clears, while groups come from the repository as a
 * separately shared flow.
 */
package app.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.tasks.AppContainer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pt.miguel.dailymessages.net.ActivityDto
import pt.miguel.dailymessages.net.SeenRequest

class ActivityViewModel(internal val container: AppContainer) : ViewModel() {
    internal val state = MutableStateFlow(ActivityUiState(emptyList(), true, false, null))
    /**
     * Set from page.next on each successful load and stays null until then or when the server
     * sends none.
     */
    internal var nextPage: String? = null

    val uiState: StateFlow<ActivityUiState> = state.asStateFlow()
    /**
     * Upstream collection stops five seconds after the last subscriber leaves, and an empty list
     * is shown until the repository first emits.
     */
    val groups = container.groupRepository.observeGroups()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    init {
        viewModelScope.launch { load() }
    }

    internal suspend fun load() {
        state.update { it.copy(isLoading = true) }
        runCatching {
            container.networkRepository.api.activity()
        }.onSuccess { page ->
            nextPage = page.next
            state.update { it.copy(isLoading = false, activities = page.results) }
            // Runs only after the list is already in state, so a slow or failed seen call does not
            // delay showing the activities.
            markLatestSeen(page.results)
        }.onFailure {
            // Rethrowing cancellation keeps runCatching from turning viewModelScope cancellation
            // into a load error.
            if (it is CancellationException) throw it
            // On failure the previous activities and nextPage are kept; only the loading flag and
            // the message change.
            state.update { current -> current.copy(isLoading = false, message = "Não foi possível carregar a actividade.") }
        }
    }

    // Reports the newest activity as seen and stores the unseen count returned by the server.
    private suspend fun markLatestSeen(activities: List<ActivityDto>) {
        // Uses the first result's createdAt; an empty page sets the unseen count to zero without
        // any network call.
        val latestSeenAt = activities.firstOrNull()?.createdAt
        if (latestSeenAt == null) {
            container.settingsRepository.setUnseenActivityCount(0)
            return
        }
        // If this request fails, the stored unseen count is left as it was.
        runCatching {
            container.networkRepository.api.markActivitySeen(
                SeenRequest(latestSeenAt)
            )
        }.onSuccess { response ->
            container.settingsRepository.setUnseenActivityCount(response.unseenActivityCount)
        }
    }

    fun accept(shareId: String, targetGroupIds: Set<String>) {
        viewModelScope.launch {
            runCatching {
                container.networkRepository.acceptShare(shareId, targetGroupIds)
            }.onSuccess {
                // Uses the status returned by the server rather than assuming a fixed value after
                // acceptance.
                updateShareStatus(shareId, it.share.status)
                state.update { current -> current.copy(message = "Mensagem guardada.") }
            }.onFailure {
                state.update { current -> current.copy(message = "Não foi possível aceitar a partilha.") }
            }
        }
    }

    /**
     * Replaces only activities whose share id matches; ones with no share or another id stay the
     * same instances, and with no match the list is rebuilt unchanged.
     */
    internal fun updateShareStatus(shareId: String, status: String) {
        state.update { current ->
            current.copy(
                activities = current.activities.map { activity ->
                    val share = activity.share
                    if (share != null && share.id == shareId) {
                        activity.copy(share = share.copy(status = status))
                    } else {
                        activity
                    }
                },
            )
        }
    }
}
