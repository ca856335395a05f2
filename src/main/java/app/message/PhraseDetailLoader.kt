/*
 * Loads one message's details into the owner's shared UI state. If the message is stored locally,
 * is private and belongs to the current user, only local fields are used and the method returns.
 * Otherwise it fetches the remote card and then the stories. Each failure writes a feedback text
 * instead of throwing.
 */
package app.message

import kotlinx.coroutines.flow.update

/**
 * Carrega a mensagem pelo uuid. Se existe localmente, é da pessoa atual e é privada, fica
 * só com os dados locais; senão lê-a do servidor e depois as histórias.
 */
class PhraseDetailLoader(private val owner: MessageViewModel) {

    /** Lê a mensagem e as histórias; cada erro deixa um aviso no estado. */
    suspend operator fun invoke() {
        val local = owner.container.phraseRepository.find(owner.uuid)
        if (local != null && local.isMine(owner.container.tokenStore.currentUserId()) &&
            local.visibility == "private"
        ) {
            owner.mutableUiState.update {
                it.copy(loadedRemote = true, mine = true, visibility = local.visibility, authorName = local.authorName.orEmpty(),
                    createdAt = java.time.Instant.ofEpochMilli(local.createdAt).toString())
            }
            return
        }

        // loading is set only on the remote path, and both stories branches below clear it.
        owner.mutableUiState.update { it.copy(loading = true) }
        val remote = runCatching { owner.container.apiClient.service.phrase(owner.uuid) }
        if (remote.isSuccess) {
            val dto = remote.getOrThrow()
            owner.mutableUiState.update {
                it.copy(
                    card = dto,
                    loadedRemote = true,
                    text = it.phrase?.text ?: dto.text,
                    background = it.phrase?.backgroundKey ?: dto.backgroundKey,
                    authorName = dto.authorName,
                    createdAt = dto.createdAt,
                    visibility = dto.visibility,
                    mine = dto.authorId == owner.container.tokenStore.currentUserId(),
                    saved = dto.saved,
                    isFollowing = dto.isFollowing,
                )
            }
        }
        // A failed card fetch still marks loadedRemote and does not return, so stories are still
        // requested.
        if (remote.isFailure) {
            owner.mutableUiState.update {
                it.copy(loadedRemote = true, feedback = "Não foi possível ler os dados da mensagem.")
            }
        }

        val stories = runCatching { owner.container.apiClient.service.stories(owner.uuid) }
        if (stories.isSuccess) {
            owner.mutableUiState.update { it.copy(stories = stories.getOrThrow(), loading = false) }
        }
        if (stories.isFailure) {
            owner.mutableUiState.update { it.copy(loading = false, feedback = "Não foi possível carregar as histórias.") }
        }
    }
}
