package app.activity

import kotlinx.coroutines.flow.update

internal class SavePhraseJob(
    private val repository: GroupShareApi,
    private val phraseId: String,
    private val activityIds: Set<String>
) {

    /**
     * isSaved is set only after savePhrase succeeds, and on every item whose phrase has phraseId.
     * activityIds is only passed to savePhrase.
     */
    suspend fun run() {
        runCatching {
            repository.clientProvider.get().savePhrase(phraseId, activityIds)
        }.onSuccess {
            repository.state.update { s -> s.copy(items = s.items.map { a -> if (a.phrase.id == phraseId) a.copy(phrase = a.phrase.copy(isSaved = true)) else a }, error = "Guardada.") }
        }.onFailure {
            repository.state.update { it.copy(error = "Não foi possível guardar.") }
        }
    }
}
