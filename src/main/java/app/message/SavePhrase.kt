package app.message

import kotlinx.coroutines.flow.update

/**
 * saved is set only on success. A failure changes only the feedback and leaves saved as it
 * was.
 */
internal suspend fun SavePhrase(viewModel: MessageViewModel, groupIds: Set<String>) {
    runCatching {
        viewModel.container.networkRepository.save(viewModel.uuid, groupIds)
    }.onSuccess {
        viewModel.mutableUiState.update {
            it.copy(saved = true, feedback = "Guardada.")
        }
    }.onFailure {
        viewModel.mutableUiState.update { it.copy(feedback = "N\u00e3o foi poss\u00edvel guardar.") }
    }
}
