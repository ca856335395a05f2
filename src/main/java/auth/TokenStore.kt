/*
 * Reads each value from a private preferences file on every call, and mirrors in a flow only
 * whether an access token exists. save leaves that flow unchanged, so code that starts a session
 * sets the public flow itself.
 */
package auth

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The signed-in session: access and refresh tokens plus the account's email, display name and id,
 * kept in SharedPreferences. AppContainer.tokenStore holds the one store, which ApiClient and
 * AuthRepository share.
 *
 * [loggedIn] says whether a session exists; the UI follows it between the sign-in screen and the
 * signed-in content.
 */
class TokenStore(context: Context) {

    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Read once at construction: true when an earlier run left an access token stored.
     */
    val loggedIn = MutableStateFlow(accessToken() != null)

    /**
     * Exposes the raw preferences, through which fetchUserId writes the user id.
     */
    fun preferences(): SharedPreferences = prefs

    /** The session's access token, or null when nobody is signed in. */
    fun accessToken(): String? = prefs.getString(KEY_ACCESS, null)

    /** The signed-in account's id, or null until a login or fetchUserId has stored it. */
    fun currentUserId(): String? = prefs.getString(KEY_USER_ID, null)

    /** Stores a refreshed token pair. */
    fun save(access: String, refresh: String) {
        // commit = true writes synchronously, so the tokens are on disk before save returns.
        prefs.edit(commit = true) {
            putString(KEY_ACCESS, access)
            putString(KEY_REFRESH, refresh)
        }
    }

    /** Drops both tokens (the account's email stays, so a different account's login can be told apart). */
    fun clear() {
        prefs.edit(commit = true) {
            remove(KEY_ACCESS)
            remove(KEY_REFRESH)
        }
        // Set after the commit, so observers see the logout only once the tokens are gone from
        // disk.
        loggedIn.value = false
    }

    companion object {
        const val PREFS_NAME = "auth"
        const val KEY_ACCESS = "access"
        const val KEY_REFRESH = "refresh"
        const val KEY_EMAIL = "email"
        const val KEY_DISPLAY_NAME = "display_name"
        const val KEY_USER_ID = "user_id"
    }
}
