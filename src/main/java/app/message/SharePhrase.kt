/*
 * Shares the phrase with the given recipients, copies the server's visibility into the UI state,
 * then reloads the message.
 */
package app.message

import kotlinx.coroutines.flow.update
import pt.miguel.dailymessages.net.ShareResponse

internal suspend fun SharePhrase(viewModel: MessageViewModel, recipients: Set<String>) {
    runCatching {
        viewModel.container.networkRepository.share(viewModel.uuid, recipients)
    }.onSuccess { response: ShareResponse ->
        viewModel.mutableUiState.update {
            it.copy(
                visibility = response.phrase.visibility,
                feedback = "Partilhada com ${recipients.size} pessoas.",
            )
        }
        viewModel.loadMessage()
    }.onFailure {
        viewModel.mutableUiState.update { it.copy(feedback = "N\u00e3o foi poss\u00edvel partilhar.") }
    }
}
