package app.data

import app.tasks.ServiceFactory
import app.tasks.UpdateWidgetsCoroutine
import app.util.runInSession
import kotlinx.coroutines.flow.first
import pt.miguel.dailymessages.data.AppDatabase
import pt.miguel.dailymessages.data.Phrase

class PhraseRepository(
    val db: AppDatabase,
    val settings: PreferenceRepository,
    private val onLocalChange: ServiceFactory,
    private val remoteSync: UpdateWidgetsCoroutine
) {
    val phraseDao = db.groupDao()

    companion object {
        // Picks from all phrases on the Default dispatcher; a found phrase is also stored as the
        // current one.
        suspend fun pickRandomPhrase(repository: PhraseRepository): Phrase? {
            return kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Default) {
                pickGroupPhrase(emptySet(), repository)
            }
        }
    }

    fun observeAllPhrases(): kotlinx.coroutines.flow.Flow<List<Phrase>> {
        return phraseDao.observeAllPhrases()
    }

    suspend fun addPhrase(text: String, backgroundKey: String): Long {
        val phrase = Phrase(text = text.trim(), backgroundKey = backgroundKey)
        val insertedId = phraseDao.insertPhrase(phrase)
        onLocalChange.notifyChanged()
        return insertedId
    }

    suspend fun updatePhrase(phrase: Phrase, text: String, backgroundKey: String) {
        // Locked phrases are left as they are, and no change is notified.
        if (phrase.isLocked) return
        val updatedPhrase = phrase.copy(text = text.trim(), backgroundKey = backgroundKey, updatedAt = System.currentTimeMillis(), syncStatus = "PENDING")
        phraseDao.updatePhrase(updatedPhrase)
        onLocalChange.notifyChanged()
    }

    suspend fun deletePhrase(phrase: Phrase) {
        // Soft delete: the row stays, flagged deleted and PENDING, with updatedAt moved forward.
        phraseDao.updatePhrase(phrase.copy(deleted = true, updatedAt = System.currentTimeMillis(), syncStatus = "PENDING"))
        db.scheduleDao().removeGroupPhrases(phrase.uuid, System.currentTimeMillis())

        // Without a stored current phrase, only the change notification is sent.
        val store = settings.phraseStore.first() ?: run { onLocalChange.notifyChanged(); return }
        // The deleted phrase was the current one: pick a replacement or clear the current phrase
        if (store.phraseId == phrase.id) {
            val replacement = pickRandomPhrase(this)
            // A found replacement is already stored by the pick; null means no phrase is left, so
            // the keys are reset.
            if (replacement == null) {
                settings.app.scopeFor().runInSession(ResetSettingsKeys)
            }
            remoteSync.update()
        }
        onLocalChange.notifyChanged()
    }

    suspend fun notifyWidget(phrase: Phrase) {
        settings.app.scopeFor().runInSession(
            SetIdAndNameAction(phrase.id, phrase.text)
        )
    }

    suspend fun setVisibility(uuid: String, visibility: String) {
        val phrase = phraseDao.findPhraseByUuid(uuid) ?: return
        // Writes only on an actual change, and leaves updatedAt and syncStatus untouched.
        if (phrase.visibility != visibility) {
            phraseDao.updatePhrase(phrase.copy(visibility = visibility))
        }
    }
}
