/*
 * Wraps "show this phrase" as a suspend function value: it looks up the local row for the uuid and
 * stores it as the current phrase, and HomeViewModel's flows pick up the change.
 */
package app.home

import kotlinx.coroutines.CoroutineScope

/** Loads the phrase with the given uuid and makes it the current phrase. */
class ShowPhraseAction(
    val viewModel: HomeViewModel,
    val phraseUuid: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val phraseRepository = viewModel.container.phraseRepository
        // An unknown uuid gives null; then nothing is sent and no error is raised.
        val phrase = phraseRepository.phraseDao.findPhraseByUuid(phraseUuid)
        // Only a phrase found locally becomes current; the current selection is left as it was
        // otherwise.
        if (phrase != null) phraseRepository.setCurrentPhrase(phrase)
    }
}
