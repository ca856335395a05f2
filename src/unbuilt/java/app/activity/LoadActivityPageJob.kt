package app.activity

import kotlinx.coroutines.flow.update

internal class LoadActivityPageJob(
    private val repository: GroupShareApi,
    private val pageKey: String?
) {

    /**
     * Results are appended to the current items and next is stored. On failure, items and next are
     * left unchanged. Both paths clear loading.
     */
    suspend fun run() {
        repository.state.update { it.copy(loading = true) }
        runCatching {
            repository.clientProvider.get().api.activityPage(pageKey)
        }.onSuccess { r ->
            repository.next = r.next
            repository.state.update { it.copy(items = it.items + r.results, loading = false) }
        }.onFailure {
            repository.state.update { it.copy(loading = false, error = "Não foi possível carregar mais.") }
        }
    }
}
