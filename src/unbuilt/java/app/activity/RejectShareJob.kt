package app.activity

import kotlinx.coroutines.flow.update

internal class RejectShareJob(
    private val repository: GroupShareApi,
    private val shareId: String
) {

    /**
     * The status comes from the server response. A failure changes only the error message.
     */
    suspend fun run() {
        runCatching {
            repository.clientProvider.get().api.rejectShare(shareId)
        }.onSuccess { r ->
            GroupShareApi.updateShareStatus(repository, shareId, r.share.status)
            repository.state.update { it.copy(error = "Partilha rejeitada.") }
        }.onFailure {
            repository.state.update { it.copy(error = "Não foi possível rejeitar a partilha.") }
        }
    }
}
