package app.message

import kotlinx.coroutines.flow.update

internal suspend fun DeleteStory(repository: MessageViewModel, id: String) {
    runCatching {
        repository.container.networkRepository.api.deleteStory(id)
    }.onSuccess {
        repository.mutableUiState.update {
            // Stories are removed locally only after the server call succeeds. An unknown id
            // leaves the list unchanged.
            it.copy(stories = it.stories.filterNot { story -> story.id == id }, feedback = "Hist\u00f3ria apagada.")
        }
    }.onFailure {
        repository.mutableUiState.update { it.copy(feedback = "N\u00e3o foi poss\u00edvel apagar a hist\u00f3ria.") }
    }
}
