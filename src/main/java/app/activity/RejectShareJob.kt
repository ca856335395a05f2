/*
 * Rejects a share through the API, then writes the returned status into the view model and posts a
 * confirmation. Any failure only posts an error message.
 */
package app.activity

import kotlinx.coroutines.flow.update

internal class RejectShareJob(
    private val viewModel: ActivityViewModel,
    private val shareId: String
) {

    suspend fun run() {
        runCatching {
            viewModel.container.networkRepository.api.rejectShare(shareId)
        }.onSuccess { r ->
            viewModel.updateShareStatus(shareId, r.share.status)
            viewModel.state.update { it.copy(message = "Partilha rejeitada.") }
        }.onFailure {
            viewModel.state.update { it.copy(message = "Não foi possível rejeitar a partilha.") }
        }
    }
}
