package app.activity

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

internal class LoadActivityPageJob(
    private val repository: ActivityViewModel,
    private val pageKey: String
) {

    /**
     * Results are appended to the current items and next is stored. On failure, items and next are
     * left unchanged. Both paths clear loading.
     */
    suspend fun run() {
        repository.state.update { it.copy(busy = true) }
        runCatching {
            repository.container.networkRepository.api.activityPage(pageKey)
        }.onSuccess { r ->
            repository.nextPage = r.next
            repository.state.update { it.copy(activities = it.activities + r.results, busy = false) }
        }.onFailure {
            if (it is CancellationException) throw it
            repository.state.update { it.copy(busy = false, message = "Não foi possível carregar mais.") }
        }
    }
}
