package app.message

import kotlinx.coroutines.flow.update
import pt.miguel.dailymessages.data.Phrase

internal suspend fun DeletePhrase(repository: MessageViewModel, phrase: Phrase) {
    // leaving is set only if the delete returns without throwing.
    repository.container.phraseRepository.deletePhrase(phrase)
    repository.mutableUiState.update { it.copy(leaving = true) }
}
