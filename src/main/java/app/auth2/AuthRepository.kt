/*
 * Manages the signed-in session: it sends register, login, Google, password-reset, profile and
 * logout calls through the API client and keeps the resulting tokens and user fields in the token
 * store's preferences. Every successful sign-in funnels through saveSession, which wipes local
 * data when a different email signs in. Logout and account deletion run the pre-logout hook, clear
 * stored credentials and local tables, then run the post-logout hook.
 */
package app.auth2

import androidx.core.content.edit
import app.data.SettingsStore
import app.tasks.LogoutHook
import auth.TokenStore
import pt.miguel.dailymessages.data.AppDatabase
import pt.miguel.dailymessages.net.ApiClient
import pt.miguel.dailymessages.net.AuthResponse
import pt.miguel.dailymessages.net.GoogleLoginRequest
import pt.miguel.dailymessages.net.LoginRequest
import pt.miguel.dailymessages.net.LogoutRequest
import pt.miguel.dailymessages.net.PasswordResetConfirmRequest
import pt.miguel.dailymessages.net.ProfileUpdateRequest
import pt.miguel.dailymessages.net.RegisterRequest
import pt.miguel.dailymessages.net.UserDto
import java.util.Locale

class AuthRepository(
    val apiClient: ApiClient,
    private val tokenStore: auth.TokenStore,
    private val database: AppDatabase,
    private val settings: SettingsStore,
    private val preLogoutHook: LogoutHook,
    private val postLogoutHook: LogoutHook
) {

    suspend fun register(email: String, password: String, displayName: String, inviteCode: String) {
        val response = apiClient.service.register(
            RegisterRequest(email.trim().lowercase(Locale.ROOT), password, displayName.trim(), inviteCode.trim())
        )
        saveSession(response)
    }

    suspend fun login(email: String, password: String) {
        val response = apiClient.service.login(
            LoginRequest(email.trim().lowercase(Locale.ROOT), password)
        )
        saveSession(response)
    }

    suspend fun googleLogin(idToken: String) {
        val response = apiClient.service.googleLogin(GoogleLoginRequest(idToken))
        saveSession(response)
    }

    suspend fun logout() {
        preLogoutHook.run()
        // The refresh token is read before the preferences are cleared below, because the server
        // logout request needs it.
        val refreshToken = tokenStore.preferences().getString(TokenStore.KEY_REFRESH, null)
        if (refreshToken != null) {
            // A failed server-side logout must not prevent the local logout
            runCatching {
                apiClient.service.logout(LogoutRequest(refreshToken))
            }
        }
        // Clearing removes the stored email too, so the next saveSession sees no previous email
        // and skips the account-switch wipe.
        tokenStore.preferences().edit { clear() }
        tokenStore.loggedIn.value = false
        clearLocalData()
        postLogoutHook.run()
    }

    suspend fun deleteAccount() {
        preLogoutHook.run()
        // If this call throws, the exception propagates before any local state is cleared, so
        // tokens and data stay in place.
        apiClient.service.deleteAccount()
        tokenStore.preferences().edit { clear() }
        tokenStore.loggedIn.value = false
        clearLocalData()
        postLogoutHook.run()
    }

    suspend fun updateProfile(newName: String): String {
        val user = apiClient.service.updateProfile(
            ProfileUpdateRequest(displayName = newName.trim())
        )
        val updatedName = user.displayName
        tokenStore.preferences().edit { putString(TokenStore.KEY_DISPLAY_NAME, updatedName) }
        // Returns the name the server stored, not the trimmed input.
        return user.displayName
    }

    suspend fun confirmPasswordReset(uidb64: String, token: String, newPassword: String) {
        val response = apiClient.service.confirmPasswordReset(
            PasswordResetConfirmRequest(uid = uidb64, token = token, password = newPassword)
        )
        saveSession(response)
    }

    /**
     * Empties the phrase, relation, group and schedule tables and resets the sync time, current
     * phrase, armed trigger and unseen count.
     */
    suspend fun clearLocalData() {
        database.phraseDao().clearPhrases()
        database.phraseDao().clearPhraseRelations()
        database.groupDao().clearGroups()
        database.scheduleDao().clearSchedules()
        settings.setLastSyncAt(null)
        settings.clearCurrentPhrase()
        settings.setArmedTriggerAt(null)
        settings.setUnseenActivityCount(0)
    }

    suspend fun saveSession(response: AuthResponse) {
        val previousEmail = tokenStore.preferences().getString(TokenStore.KEY_EMAIL, null)
        val newEmail = response.user?.email
        if (previousEmail != null && newEmail != null && !previousEmail.equals(newEmail, ignoreCase = true)) {
            preLogoutHook.run()
            clearLocalData()
        }
        val newDisplayName = response.user?.displayName
        val newUserId = response.user?.id
        tokenStore.preferences().edit {
            putString(TokenStore.KEY_ACCESS, response.access)
            putString(TokenStore.KEY_REFRESH, response.refresh)
            // Null user fields leave the previously stored values in place.
            if (newEmail != null) putString(TokenStore.KEY_EMAIL, newEmail)
            if (newDisplayName != null) putString(TokenStore.KEY_DISPLAY_NAME, newDisplayName)
            if (newUserId != null) putString(TokenStore.KEY_USER_ID, newUserId)
        }
        // Set only after the preferences edit, so anyone watching sees logged-in once the tokens
        // are saved.
        tokenStore.loggedIn.value = true
    }
}
