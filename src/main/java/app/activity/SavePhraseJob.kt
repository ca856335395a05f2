package app.activity

import kotlinx.coroutines.flow.update

internal class SavePhraseJob(
    private val viewModel: ActivityViewModel,
    private val phraseId: String,
    private val groupIds: Set<String>
) {

    /**
     * saved is set only after save succeeds, and on every item whose phrase has phraseId.
     * groupIds is only passed to save.
     */
    suspend fun run() {
        runCatching {
            viewModel.container.networkRepository.save(phraseId, groupIds)
        }.onSuccess {
            viewModel.state.update { s -> s.copy(activities = s.activities.map { a -> if (a.phrase.id == phraseId) a.copy(phrase = a.phrase.copy(saved = true)) else a }, message = "Guardada.") }
        }.onFailure {
            viewModel.state.update { it.copy(message = "Não foi possível guardar.") }
        }
    }
}
