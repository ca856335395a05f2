package app.activity

import kotlinx.coroutines.flow.update

internal class RejectShareJob(
    private val repository: ActivityViewModel,
    private val shareId: String
) {

    /**
     * The status comes from the server response. A failure changes only the error message.
     */
    suspend fun run() {
        runCatching {
            repository.container.networkRepository.api.rejectShare(shareId)
        }.onSuccess { r ->
            repository.updateShareStatus(shareId, r.share.status)
            repository.state.update { it.copy(message = "Partilha rejeitada.") }
        }.onFailure {
            repository.state.update { it.copy(message = "Não foi possível rejeitar a partilha.") }
        }
    }
}
