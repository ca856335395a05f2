/*
 * Deletes a story on the server by id. On success, every story with that id is dropped from the
 * shared UI state.
 */
package app.message

import kotlinx.coroutines.flow.update

internal suspend fun DeleteStory(viewModel: MessageViewModel, id: String) {
    runCatching {
        viewModel.container.networkRepository.api.deleteStory(id)
    }.onSuccess {
        viewModel.mutableUiState.update {
            it.copy(stories = it.stories.filterNot { story -> story.id == id }, feedback = "Hist\u00f3ria apagada.")
        }
    }.onFailure {
        viewModel.mutableUiState.update { it.copy(feedback = "N\u00e3o foi poss\u00edvel apagar a hist\u00f3ria.") }
    }
}
