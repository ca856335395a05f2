/*
 * Gives SyncEngine the user id: from the token store when cached, otherwise from the server's me
 * call, which then fills the cache.
 */
package app.tasks

import auth.TokenStore

internal suspend fun fetchUserId(owner: AppContainer): String?
{
    owner.tokenStore.currentUserId()?.let { return it } // Cached: zero network
    // A failed call returns null and caches nothing, so later calls retry.
    val me = runCatching { owner.apiClient.service.me() }.getOrNull() ?: return null
    owner.tokenStore.preferences().edit().putString(TokenStore.KEY_USER_ID, me.id).apply()
    return me.id
}
