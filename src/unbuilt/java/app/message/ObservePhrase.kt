package app.message

import kotlinx.coroutines.flow.update

internal suspend fun ObservePhrase(repository: MessageViewModel) {
    val messageRepository = repository.container.messageRepository
    messageRepository.observePhrase(repository.uuid).collect { phrase ->
        repository.mutableUiState.update {
            it.copy(
                phrase = phrase,
                text = repository.text.ifEmpty { phrase?.text.orEmpty() },
                title = repository.title.ifEmpty { phrase?.title.orEmpty() },
            )
        }
    }
}
