/*
 * Chooses a random unshown phrase from the groups, or from all phrases when the set is empty, and
 * retries once after clearing the shown flags if none is left. The chosen phrase is then marked as
 * shown with the current time.
 */
package app.data

import pt.miguel.dailymessages.data.Phrase

suspend fun pickNextPhrase(
    groupUuids: Set<String>,
    repository: PhraseRepository,
): Phrase? {
    var phrase: Phrase?

    // When every phrase has been shown in this cycle, start a new cycle and pick again
    if (groupUuids.isEmpty()) {
        phrase = repository.phraseDao.pickRandomUnshownPhrase()
        if (phrase == null) {
            repository.phraseDao.resetShownStatuses()
            phrase = repository.phraseDao.pickRandomUnshownPhrase()
        }
    } else {
        phrase = repository.phraseDao.pickRandomUnshownPhrase(groupUuids)
        if (phrase == null) {
            repository.phraseDao.resetShownStatuses(groupUuids)
            phrase = repository.phraseDao.pickRandomUnshownPhrase(groupUuids)
        }
    }

    // A null here means no phrase came back even after the reset, so nothing is marked.
    if (phrase != null) {
        repository.phraseDao.markPhraseAsShown(phrase.id, System.currentTimeMillis())
    }
    return phrase
}
