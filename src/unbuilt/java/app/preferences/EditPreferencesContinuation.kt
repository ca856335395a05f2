package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/**
 * Aplica [block] sobre uma cópia mutável de [state] e devolve essa cópia.
 */
internal suspend fun editPreferences(state: Preferences, block: suspend (MutablePreferences) -> Unit): Preferences {
    // Edits go to a copy, so state stays unchanged; only the returned value holds them.
    val mutable = state.toMutablePreferences()
    block(mutable)
    return mutable
}
