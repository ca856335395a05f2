package app.activity

import kotlinx.coroutines.flow.update

internal class SavePhraseJob(
    private val repository: ActivityViewModel,
    private val phraseId: String,
    private val activityIds: Set<String>
) {

    /**
     * isSaved is set only after savePhrase succeeds, and on every item whose phrase has phraseId.
     * activityIds is only passed to savePhrase.
     */
    suspend fun run() {
        runCatching {
            repository.container.networkRepository.save(phraseId, activityIds)
        }.onSuccess {
            repository.state.update { s -> s.copy(activities = s.activities.map { a -> if (a.phrase.id == phraseId) a.copy(phrase = a.phrase.copy(saved = true)) else a }, message = "Guardada.") }
        }.onFailure {
            repository.state.update { it.copy(message = "Não foi possível guardar.") }
        }
    }
}
