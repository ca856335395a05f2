package app.message

import kotlinx.coroutines.flow.update

internal suspend fun ObservePhrase(repository: MessageViewModel) {
    val messageRepository = repository.container.phraseRepository
    messageRepository.observePhrase(repository.uuid).collect { phrase ->
        repository.mutableUiState.update {
            it.copy(
                phrase = phrase,
                text = phrase?.text ?: it.text,
                background = phrase?.backgroundKey ?: it.background,
            )
        }
    }
}
