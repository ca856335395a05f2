package app.message

import kotlinx.coroutines.flow.update
import pt.miguel.dailymessages.net.PhraseCardDto

/**
 * isSaved is set only on success. A failure changes only the feedback and leaves isSaved as it
 * was.
 */
internal suspend fun SavePhrase(repository: MessageViewModel, cards: Set<String>) {
    runCatching {
        repository.container.networkRepository.save(repository.uuid, cards)
    }.onSuccess { phrase: PhraseCardDto ->
        repository.mutableUiState.update {
            it.copy(saved = true, feedback = "Guardada.")
        }
    }.onFailure {
        repository.mutableUiState.update { it.copy(feedback = "N\u00e3o foi poss\u00edvel guardar.") }
    }
}
