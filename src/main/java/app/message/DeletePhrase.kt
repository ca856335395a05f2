/*
 * Deletes the phrase through the phrase repository and only then sets leaving. An exception from
 * the delete skips the flag.
 */
package app.message

import kotlinx.coroutines.flow.update
import pt.miguel.dailymessages.data.Phrase

internal suspend fun DeletePhrase(viewModel: MessageViewModel, phrase: Phrase) {
    viewModel.container.phraseRepository.deletePhrase(phrase)
    viewModel.mutableUiState.update { it.copy(leaving = true) }
}
