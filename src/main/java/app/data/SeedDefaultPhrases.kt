package app.data

import pt.miguel.dailymessages.data.Phrase

suspend fun seedDefaultPhrases(
    repository: PhraseRepository,
): Boolean {
    val existing = repository.phraseDao.seedCheckCount()
    // Seeds only into an empty table, so repeated calls never duplicate phrases; returns whether
    // anything was inserted.
    if (existing > 0) return false

    val now = System.currentTimeMillis()
    // Each seeded phrase gets its own timestamp so the seed order is kept
    val defaultPhrases = SeedPhrases.ALL.mapIndexed { index, phrase ->
        Phrase(
            text = phrase.text,
            createdAt = now + index,
            backgroundKey = phrase.backgroundKey,
            updatedAt = now + index,
        )
    }
    repository.phraseDao.insertAllPhrases(defaultPhrases)
    return true
}
