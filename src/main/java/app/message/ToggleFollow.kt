package app.message

import kotlinx.coroutines.flow.update

/**
 * follow is the current state. False calls follow and true calls unfollow.
 */
internal suspend fun ToggleFollow(follow: Boolean, repository: MessageViewModel) {
    val uuid = repository.uuid
    runCatching {
        val networkRepository = repository.container.networkRepository
        if (!follow) {
            networkRepository.api.follow(uuid)
        } else {
            networkRepository.api.unfollow(uuid)
        }
    }.onSuccess {
        // isFollowed flips only on success. A failure leaves it unchanged.
        repository.mutableUiState.update {
            it.copy(
                isFollowing = !follow,
                feedback = when {
                    follow -> "Deixaste de seguir."
                    else -> "A seguir esta mensagem."
                },
            )
        }
    }.onFailure {
        repository.mutableUiState.update { it.copy(feedback = "N\u00e3o foi poss\u00edvel mudar a subscri\u00e7\u00e3o.") }
    }
}
