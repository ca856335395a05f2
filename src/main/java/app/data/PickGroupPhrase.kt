/*
 * Picks the next phrase inside one database transaction, from the given groups or from all phrases
 * when the set is empty, and then stores it as the current phrase.
 */
package app.data

import androidx.room.withTransaction
import pt.miguel.dailymessages.data.Phrase

suspend fun pickGroupPhrase(
    groupUuids: Set<String>,
    repository: PhraseRepository,
): Phrase? {
    if (groupUuids.isNotEmpty()) {
        val phraseCount = repository.phraseDao.countGroupPhrases(groupUuids)
        // A non-empty group set with no phrases returns null at once, before any transaction or
        // reset.
        if (phraseCount == 0) return null
    }

    val phrase = repository.db.withTransaction<Phrase?> { pickNextPhrase(groupUuids, repository) }

    if (phrase != null) {
        repository.settings.setCurrentPhrase(
            phrase.id, phrase.text
        )
    }
    return phrase
}
