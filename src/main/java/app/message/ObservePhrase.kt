/*
 * Mirrors every phrase emitted for the view model's uuid into the UI state for as long as the flow
 * emits.
 */
package app.message

import kotlinx.coroutines.flow.update

internal suspend fun ObservePhrase(viewModel: MessageViewModel) {
    viewModel.container.phraseRepository.observePhrase(viewModel.uuid).collect { phrase ->
        viewModel.mutableUiState.update {
            it.copy(
                phrase = phrase,
                text = phrase?.text ?: it.text,
                background = phrase?.backgroundKey ?: it.background,
            )
        }
    }
}
