/*
 * Subscribes or unsubscribes the view model's uuid on the server and records the new state along
 * with a feedback message.
 */
package app.message

import kotlinx.coroutines.flow.update

internal suspend fun ToggleFollow(follow: Boolean, viewModel: MessageViewModel) {
    val uuid = viewModel.uuid
    runCatching {
        val networkRepository = viewModel.container.networkRepository
        // follow is read as the current state. False calls follow and true calls unfollow, and
        // isFollowing becomes its inverse.
        if (!follow) {
            networkRepository.api.follow(uuid)
        } else {
            networkRepository.api.unfollow(uuid)
        }
    }.onSuccess {
        // isFollowing flips only on success. A failure leaves it unchanged.
        viewModel.mutableUiState.update {
            it.copy(
                isFollowing = !follow,
                feedback = when {
                    follow -> "Deixaste de seguir."
                    else -> "A seguir esta mensagem."
                },
            )
        }
    }.onFailure {
        viewModel.mutableUiState.update { it.copy(feedback = "N\u00e3o foi poss\u00edvel mudar a subscri\u00e7\u00e3o.") }
    }
}
