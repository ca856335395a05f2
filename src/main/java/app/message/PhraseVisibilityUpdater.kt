package app.message

import kotlinx.coroutines.flow.update

/**
 * Torna a mensagem pública. [app.data.GroupShareApi.setVisibility] devolve a mensagem, cuja visibilidade
 * ajustamos; depois a mensagem é recarregada.
 */
class PhraseVisibilityUpdater(private val owner: MessageViewModel) {

    /** Torna a mensagem pública; em erro mostra um aviso. */
    suspend operator fun invoke() {
        // The value "public" is always requested, but the state takes the visibility returned by
        // the server.
        val updated = runCatching { owner.container.networkRepository.setVisibility(owner.uuid, "public") }
        if (updated.isSuccess) {
            val dto = updated.getOrThrow()
            owner.mutableUiState.update {
                it.copy(
                    visibility = dto.visibility,
                    feedback = "A mensagem é agora pública.",
                )
            }
            // The message is reloaded only after a success; on failure the visibility in the state
            // is unchanged.
            owner.loadMessage()
        }
        if (updated.isFailure) {
            owner.mutableUiState.update { it.copy(feedback = "Não foi possível tornar pública.") }
        }
    }
}
