/*
 * Wraps the phrase DAO and the preference store to handle phrase reads, edits and the choice of
 * current phrase. Each edit writes through the DAO and then calls onLocalChange. Random picks go
 * through pickGroupPhrase with an empty group set, which also stores the pick as the current
 * phrase. Deleting the current phrase picks or clears a replacement before updateWidgets runs.
 */
package app.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import pt.miguel.dailymessages.data.AppDatabase
import pt.miguel.dailymessages.data.Phrase

class PhraseRepository(
    val db: AppDatabase,
    val settings: PreferenceRepository,
    private val onLocalChange: suspend () -> Unit,
    private val updateWidgets: suspend () -> Unit
) {
    val phraseDao = db.phraseDao()

    /** The database, under the name the seeding task reads. */
    val database: AppDatabase get() = db
    val unseenCount: Flow<Int> get() = settings.unseenCount
    val currentPhraseFlow: Flow<CurrentPhrase?> get() = settings.currentPhraseFlow
    val fontSizeFlow: Flow<FontSize> get() = settings.fontSizeFlow

    companion object {
        /**
         * Runs the pick on Dispatchers.Default, and the empty group set makes the choice span
         * every phrase rather than one group.
         */
        suspend fun pickRandomPhrase(repository: PhraseRepository): Phrase? {
            return withContext(Dispatchers.Default) {
                pickGroupPhrase(emptySet(), repository)
            }
        }
    }

    fun observeAllPhrases(): Flow<List<Phrase>> {
        return phraseDao.observeAllPhrases()
    }

    fun observePhrases(): Flow<List<Phrase>> = observeAllPhrases()

    /** One live phrase by uuid; null while it is missing or deleted. */
    fun observePhrase(uuid: String): Flow<Phrase?> = phraseDao.observePhraseByUuid(uuid)

    suspend fun find(uuid: String): Phrase? = phraseDao.findPhraseByUuid(uuid)

    /** Picks a phrase from all phrases and stores it as the current one. */
    suspend fun pickRandomPhrase(): Phrase? = pickRandomPhrase(this)

    /** Asks for a sync of the local changes. */
    suspend fun requestSync() = onLocalChange()

    /**
     * Trims the text before the insert, asks for a sync and returns the id the DAO's insert gives
     * back.
     */
    suspend fun addPhrase(text: String, backgroundKey: String?): Long {
        val phrase = Phrase(text = text.trim(), backgroundKey = backgroundKey)
        val insertedId = phraseDao.insertPhrase(phrase)
        onLocalChange()
        return insertedId
    }

    suspend fun updatePhrase(phrase: Phrase, text: String, backgroundKey: String) {
        // A locked phrase is left as it is, with no write and no sync request.
        if (phrase.isLocked) return
        // Marking the row PENDING with a fresh updatedAt flags it for the next sync.
        val updatedPhrase = phrase.copy(text = text.trim(), backgroundKey = backgroundKey, updatedAt = System.currentTimeMillis(), syncStatus = "PENDING")
        phraseDao.updatePhrase(updatedPhrase)
        onLocalChange()
    }

    suspend fun deletePhrase(phrase: Phrase) {
        // This is a soft delete, so the row stays with deleted set, and then the schedules that
        // point at this uuid are disabled.
        phraseDao.updatePhrase(phrase.copy(deleted = true, updatedAt = System.currentTimeMillis(), syncStatus = "PENDING"))
        db.scheduleDao().disablePhraseReferences(phrase.uuid, System.currentTimeMillis())

        // With no current phrase there is nothing to replace, so only the sync request is made and
        // widgets are not refreshed.
        val current = settings.currentPhraseFlow.first() ?: run { onLocalChange(); return }
        // The deleted phrase was the current one: pick a replacement or clear the current phrase
        if (current.phraseId == phrase.id) {
            // pickGroupPhrase has already saved a non-null pick as current, so only an empty
            // result needs clearing.
            val replacement = pickRandomPhrase(this)
            if (replacement == null) {
                settings.clearCurrentPhrase()
            }
            updateWidgets()
        }
        onLocalChange()
    }

    suspend fun setCurrentPhrase(phrase: Phrase) {
        settings.setCurrentPhrase(
            phrase.id, phrase.text
        )
    }

    suspend fun setVisibility(uuid: String, visibility: String) {
        val phrase = phraseDao.findPhraseByUuid(uuid) ?: return
        // Skips the write when the stored visibility already matches, and an unknown uuid returns
        // early.
        if (phrase.visibility != visibility) {
            phraseDao.updatePhrase(phrase.copy(visibility = visibility))
        }
    }
}
