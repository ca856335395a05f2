@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/**
 * Aplica [inner] ao estado e congela o resultado, que tem de ser um [MutablePreferences].
 */
internal suspend fun chainedUpdate(state: Preferences, inner: suspend (Preferences) -> Preferences): Preferences {
    // inner must return a MutablePreferences, such as the copy from editPreferences, or the cast
    // below throws.
    val prefs = inner(state)
    (prefs as MutablePreferences).freeze()
    return prefs
}
