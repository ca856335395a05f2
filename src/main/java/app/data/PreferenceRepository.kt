/*
 * Keeps the app's small settings in one Preferences DataStore and exposes each one as a flow or a
 * suspend setter. Every read maps the shared data flow and drops repeats, so a flow re-emits only
 * when its own keys change. Writes go through dataStore.edit, which applies each block as one
 * atomic update. The font size and the settings stamp change together, and applyServerSettings
 * compares that stamp before it takes the server's value. The companion hands out one store per
 * file path for the whole process.
 */
package app.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import pt.miguel.dailymessages.DailyMessagesApp

/** The settings store under its other name (AuthRepository, server settings). */
typealias SettingsStore = PreferenceRepository

/**
 * The key names are what gets stored, so renaming one loses any value already saved under the old
 * name.
 */
object PreferenceKeys {
    val currentPhraseId = longPreferencesKey("current_phrase_id")
    val currentPhraseText = stringPreferencesKey("current_phrase_text")
    val phraseFontSize = stringPreferencesKey("phrase_font_size")
    val lastSyncedAt = stringPreferencesKey("last_synced_at")
    val notificationPromptShown = booleanPreferencesKey("notification_prompt_shown")
    val settingsUpdatedAt = longPreferencesKey("settings_updated_at")
    val armedTriggerAt = longPreferencesKey("armed_trigger_at")
    val notifiedActivityIds = stringSetPreferencesKey("notified_activity_ids")
    val unseenActivity = intPreferencesKey("unseen_activity")
    val fullSyncPending = booleanPreferencesKey("full_sync_pending")
    // Settings of the old notification screen; only ever removed now.
    val notificationTimes = stringSetPreferencesKey("notification_times")
    val notificationGroupUuids = stringSetPreferencesKey("notification_group_uuids")
}

/**
 * The app's settings over one Preferences DataStore: the current phrase, the font size, the sync
 * bookkeeping and the notification prompt.
 */
class PreferenceRepository(
    val app: DailyMessagesApp,
    val dataStore: DataStore<Preferences> = storeFor(app),
) {
    private val data: Flow<Preferences> = dataStore.data

    /** The current phrase, or null while either its id or its text is missing. */
    val currentPhraseFlow: Flow<CurrentPhrase?> = data.map { prefs ->
        val id = prefs[PreferenceKeys.currentPhraseId]
        val text = prefs[PreferenceKeys.currentPhraseText]
        if (id != null && text != null) CurrentPhrase(text, id) else null
    }.distinctUntilChanged()

    /** The chosen font size; M when none is stored or the stored name is unknown. */
    val fontSizeFlow: Flow<FontSize> = data.map { prefs ->
        val name = prefs[PreferenceKeys.phraseFontSize]
        // firstOrNull is used rather than valueOf, so an unknown stored name cannot throw here.
        FontSize.entries.firstOrNull { it.name == name } ?: FontSize.M
    }.distinctUntilChanged()
    /**
     * The same flow under a second name.
     */
    val phraseFontSize: Flow<FontSize> get() = fontSizeFlow

    /**
     * Null until setLastSyncAt stores a value, and null again after it removes one.
     */
    val lastSyncAt: Flow<String?> = data.map { it[PreferenceKeys.lastSyncedAt] }.distinctUntilChanged()
    val fullSyncRequested: Flow<Boolean> =
        data.map { it[PreferenceKeys.fullSyncPending] ?: false }.distinctUntilChanged()
    val notifiedActivityIds: Flow<Set<String>> =
        data.map { it[PreferenceKeys.notifiedActivityIds] ?: emptySet() }.distinctUntilChanged()
    /**
     * Defaults to 0L, matching the comparison in applyServerSettings.
     */
    val settingsUpdatedAt: Flow<Long> =
        data.map { it[PreferenceKeys.settingsUpdatedAt] ?: 0L }.distinctUntilChanged()
    val unseenCount: Flow<Int> = data.map { it[PreferenceKeys.unseenActivity] ?: 0 }.distinctUntilChanged()

    /** Whether the notification prompt was already answered. */
    fun notificationPromptShown(): Flow<Boolean> =
        data.map { it[PreferenceKeys.notificationPromptShown] ?: false }.distinctUntilChanged()

    /**
     * Both keys are written in one edit, so a reader never sees a new id paired with the old text.
     */
    suspend fun setCurrentPhrase(id: Long, text: String) {
        dataStore.edit {
            it[PreferenceKeys.currentPhraseId] = id
            it[PreferenceKeys.currentPhraseText] = text
        }
    }

    /** Forgets the current phrase (its id and text). */
    suspend fun clearCurrentPhrase() {
        dataStore.edit {
            it.remove(PreferenceKeys.currentPhraseId)
            it.remove(PreferenceKeys.currentPhraseText)
        }
    }

    /** Drops the old notification settings. */
    suspend fun removeOldNotificationKeys() {
        dataStore.edit {
            it.remove(PreferenceKeys.notificationTimes)
            it.remove(PreferenceKeys.notificationGroupUuids)
        }
    }

    /** Stores the armed alarm's trigger time, or removes it with null. */
    suspend fun setArmedTriggerAt(triggerAt: Long?) {
        dataStore.edit {
            if (triggerAt == null) it.remove(PreferenceKeys.armedTriggerAt)
            else it[PreferenceKeys.armedTriggerAt] = triggerAt
        }
    }

    /** Marks the notification prompt as answered. */
    suspend fun setNotificationPromptShown() {
        dataStore.edit { it[PreferenceKeys.notificationPromptShown] = true }
    }

    suspend fun setFullSyncRequested(flag: Boolean) {
        dataStore.edit { it[PreferenceKeys.fullSyncPending] = flag }
    }

    suspend fun setLastSyncAt(value: String?) {
        dataStore.edit {
            if (value == null) it.remove(PreferenceKeys.lastSyncedAt)
            else it[PreferenceKeys.lastSyncedAt] = value
        }
    }

    suspend fun setUnseenActivityCount(count: Int) {
        dataStore.edit { it[PreferenceKeys.unseenActivity] = count }
    }

    /** Adds ids to the notified set; stored ids keep their place and duplicates are dropped. */
    suspend fun addNotifiedActivityIds(ids: Collection<String>) {
        dataStore.edit {
            // LinkedHashSet keeps the stored order and appends new ids at the end; for example,
            // stored {a, b} plus [b, c] gives {a, b, c}.
            val merged = LinkedHashSet(it[PreferenceKeys.notifiedActivityIds] ?: emptySet())
            merged.addAll(ids)
            it[PreferenceKeys.notifiedActivityIds] = merged
        }
    }

    suspend fun removeNotifiedActivityIds(ids: Collection<String>) {
        dataStore.edit {
            // With nothing stored, the edit ends early and writes nothing, so the key stays
            // absent.
            val stored = it[PreferenceKeys.notifiedActivityIds] ?: return@edit
            // Set subtraction removes every id in ids, and ids that are not stored are ignored;
            // for example, {a, b, c} minus [b, x] leaves {a, c}.
            it[PreferenceKeys.notifiedActivityIds] = stored - ids.toSet()
        }
    }

    /** The user picked a font size: store it and stamp the settings as changed now. */
    suspend fun setFontSize(size: FontSize) {
        dataStore.edit {
            it[PreferenceKeys.phraseFontSize] = size.name
            // This stamp is what lets applyServerSettings tell a later local change apart from the
            // version that was sent.
            it[PreferenceKeys.settingsUpdatedAt] = System.currentTimeMillis()
        }
    }

    /**
     * Applies the server's font size only if the local settings are still the version that was
     * sent (a missing stamp reads as 0). An unknown size name is ignored, but the stamp still
     * moves to the server's time.
     */
    suspend fun applyServerSettings(sentVersion: Long, fontSizeName: String, serverMillis: Long) {
        dataStore.edit {
            // The read and the comparison happen inside the same edit, so a setFontSize running at
            // the same time cannot slip between check and write. Example: a sent version of 1000
            // against a stored stamp of 1000 applies; if the user picked a size at 1500, the stamp
            // no longer matches and nothing changes.
            if ((it[PreferenceKeys.settingsUpdatedAt] ?: 0L) != sentVersion) return@edit
            // valueOf throws on an unknown name, and runCatching turns that into simply skipping
            // the size.
            runCatching { FontSize.valueOf(fontSizeName) }.onSuccess { size ->
                it[PreferenceKeys.phraseFontSize] = size.name
            }
            it[PreferenceKeys.settingsUpdatedAt] = serverMillis
        }
    }

    companion object {
        const val FILE_NAME = "settings"

        // One DataStore per file for the whole process: DataStore refuses two on the same file.
        private val stores = ConcurrentHashMap<String, DataStore<Preferences>>()

        fun storeFor(context: Context): DataStore<Preferences> {
            // The same file name gives the same path from any context of the app, so the map key
            // finds the one store.
            val file = context.preferencesDataStoreFile(FILE_NAME)
            // getOrPut builds a store only when no entry exists for the path; later calls return
            // the stored one.
            return stores.getOrPut(file.absolutePath) { PreferenceDataStoreFactory.create { file } }
        }
    }
}
