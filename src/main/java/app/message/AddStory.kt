/*
 * Posts a story for the view model's uuid and folds the result into the shared UI state. A failure
 * only changes the feedback.
 */
package app.message

import kotlinx.coroutines.flow.update
import pt.miguel.dailymessages.net.StoryRequest

internal suspend fun AddStory(viewModel: MessageViewModel, text: String) {
    runCatching {
        viewModel.container.networkRepository.api.addStory(viewModel.uuid, StoryRequest(text.trim()))
    }.onSuccess { story ->
        viewModel.mutableUiState.update {
            it.copy(
                isFollowing = true,
                stories = listOf(story) + it.stories,
                feedback = "Hist\u00f3ria contada.",
            )
        }
    }.onFailure {
        viewModel.mutableUiState.update { it.copy(feedback = "N\u00e3o foi poss\u00edvel guardar a hist\u00f3ria.") }
    }
}
