/*
 * Fetches one more page of activities by its key, appends the results and stores the next key on
 * the view model. The busy flag is set before the request and cleared whether it succeeds or
 * fails.
 */
package app.activity

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

internal class LoadActivityPageJob(
    private val viewModel: ActivityViewModel,
    private val pageKey: String
) {

    suspend fun run() {
        viewModel.state.update { it.copy(busy = true) }
        runCatching {
            viewModel.container.networkRepository.api.activityPage(pageKey)
        }.onSuccess { r ->
            viewModel.nextPage = r.next
            viewModel.state.update { it.copy(activities = it.activities + r.results, busy = false) }
        }.onFailure {
            // Cancellation is rethrown so a cancelled coroutine stops instead of showing the error
            // message.
            if (it is CancellationException) throw it
            viewModel.state.update { it.copy(busy = false, message = "Não foi possível carregar mais.") }
        }
    }
}
