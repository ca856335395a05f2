/*
 * Signs a user in through the container's AuthRepository against BackendStub, whose access tokens
 * last one second, and waits past that. It then calls me through ApiClient. When the refresh
 * succeeds, both the access and the refresh token change and the session stays. When the refresh
 * is refused, the 401 reaches the caller and the stored session is cleared.
 */
package app.auth

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pt.miguel.dailymessages.DailyMessagesApp
import retrofit2.HttpException
import testing.BackendStub

/** ApiClient against a stand-in whose access tokens live one second: a 401 is refreshed once, or signs out. */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshTest {

    companion object {
        /**
         * One BackendStub serves the whole class. The two invite codes let each test register its
         * own account.
         */
        @get:ClassRule @JvmStatic
        val backend = BackendStub("CONVITE-1", "CONVITE-2", accessTtlSeconds = 1.0)
    }

    private val container = ApplicationProvider.getApplicationContext<DailyMessagesApp>().appContainer

    private fun signInExpired(email: String, code: String) {
        BackendStub.register(email, code)
        runBlocking { container.authRepository.login(email, BackendStub.PASSWORD) }
        // 1.5 seconds outlasts the 1.0-second access lifetime, so the stored access token has
        // expired before the next call.
        Thread.sleep(1_500)
    }

    @Test
    fun expiredAccessTokenIsRefreshedOnceAndTheCallGoesOn() {
        signInExpired("hugo@exemplo.pt", "CONVITE-1")
        val store = container.tokenStore
        val oldAccess = store.accessToken()
        val oldRefresh = store.preferences().getString("refresh", null)

        // The first attempt gets a 401; the client refreshes once and repeats the call, so me
        // returns normally.
        val me = runBlocking { container.apiClient.service.me() }

        assertEquals("hugo@exemplo.pt", me.email)
        assertNotEquals(oldAccess, store.accessToken())
        // The refresh token changes too, because a refresh issues a new one and the store keeps
        // it.
        assertNotEquals(oldRefresh, store.preferences().getString("refresh", null))
        assertTrue(store.loggedIn.value)
    }

    @Test
    fun aRefreshTheServerRefusesClearsTheSession() {
        signInExpired("ines@exemplo.pt", "CONVITE-2")
        val store = container.tokenStore
        // Another client spends the refresh token first (the stand-in rotates refresh tokens).
        val refresh = store.preferences().getString("refresh", null)!!
        assertEquals(200, BackendStub.call("POST", "api/auth/token/refresh/", """{"refresh":"$refresh"}""").code)

        // runCatching keeps the thrown exception so its type and HTTP code can be checked.
        val error = runCatching { runBlocking { container.apiClient.service.me() } }.exceptionOrNull()

        assertEquals(401, (error as HttpException).code())
        // Besides the error reaching the caller, the access token is removed and loggedIn turns
        // false.
        assertNull(store.accessToken())
        assertFalse(store.loggedIn.value)
    }
}
