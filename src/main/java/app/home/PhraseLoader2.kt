package app.home

import kotlinx.coroutines.CoroutineScope
import pt.miguel.dailymessages.data.Phrase

/** Loads the phrase with the given id and hands it to the scheduler. */
class PhraseLoader2(
    val state: HomeViewModel,
    val phraseId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val container = state.container
        val scheduler = container.phraseRepository
        // An unknown id gives null; then nothing is sent and no error is raised.
        val phrase = scheduler.phraseDao.findPhraseByUuid(phraseId) as Phrase?
        if (phrase != null) container.phraseRepository.notifyWidget(phrase)
    }
}
