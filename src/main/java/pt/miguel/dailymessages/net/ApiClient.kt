package pt.miguel.dailymessages.net

import auth.TokenStore
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import okhttp3.MediaType.Companion.toMediaType

/**
 * Builds the Retrofit client for Daily Messages.
 *
 * - base URL `https://backend.example/api/`
 * - Bearer access token from [TokenStore] on every authenticated call; the auth
 *   endpoints (login/refresh/register/google/password-reset) are sent anonymously.
 * - On a 401, the authenticator silently exchanges the refresh token and retries
 *   once.
 */
class ApiClient(private val tokenStore: TokenStore) {

    /**
     * Unknown response fields are ignored, default values are always written, and null properties
     * are left out of request bodies instead of being sent as null.
     */
    private val json = Json {
        encodeDefaults = true
        ignoreUnknownKeys = true
        explicitNulls = false
    }

    // Anonymous endpoints that must not carry a stale Bearer token.
    private fun isAnonymous(path: String): Boolean =
        ANONYMOUS_SUFFIXES.any { path.endsWith(it) }

    private val authInterceptor = Interceptor { chain ->
        val token = tokenStore.accessToken()
        val req: Request = chain.request()
        val path = req.url.encodedPath
        // With no stored token or an anonymous path the request goes out bare, so the
        // authenticator will not retry it on a 401.
        val out = if (token != null && !isAnonymous(path)) {
            req.newBuilder().header("Authorization", "Bearer $token").build()
        } else req
        chain.proceed(out)
    }

    // Single-flight refresh lock: when several requests get a 401 at once, the first
    // one refreshes; the rest see the new access token in storage and just retry.
    private val refreshLock = Any()

    // On a 401, refresh once and retry. A dedicated client (no auth) is used for the
    // refresh call so it can't recursively trigger this authenticator.
    private val tokenAuthenticator = Authenticator { _, response ->
        if (response.request.header("Authorization") == null) return@Authenticator null
        // Give up after a single retry.
        if (responseCount(response) >= 2) return@Authenticator null
        // Holding the lock across the blocking refresh makes concurrent 401s wait here instead of
        // each spending the same refresh token.
        synchronized(refreshLock) {
            // If another thread already refreshed, reuse its token instead of refreshing again.
            val failed = response.request.header("Authorization")?.removePrefix("Bearer ")
            val current = tokenStore.accessToken()
            // A stored token that differs from the one that just failed means another request
            // already refreshed.
            val newAccess: String? = if (current != null && current != failed) current
            else {
                // Without a stored refresh token the 401 goes back to the caller.
                val refresh = tokenStore.preferences().getString(TokenStore.KEY_REFRESH, null) ?: return@Authenticator null
                val refreshed = runBlocking {
                    runCatching { refreshService.refresh(RefreshRequest(refresh)) }.getOrNull()
                }
                // Any refresh failure, network errors included, clears both stored tokens.
                if (refreshed == null) { tokenStore.clear(); null }
                else { tokenStore.save(refreshed.access, refreshed.refresh); refreshed.access }
            }
            if (newAccess == null) return@Authenticator null
            response.request.newBuilder().header("Authorization", "Bearer $newAccess").build()
        }
    }

    private val okHttp: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(authInterceptor)
            .authenticator(tokenAuthenticator)
            .build()
    }

    // Refresh-only client without the auth interceptor or authenticator, so it can't recurse.
    private val refreshService: ApiService by lazy {
        retrofit(OkHttpClient()).create(ApiService::class.java)
    }

    val service: ApiService by lazy { retrofit(okHttp).create(ApiService::class.java) }

    /**
     * Counts this response plus its prior ones: a first 401 gives 1, and a 401 on the retried
     * request gives 2, which stops retrying.
     */
    private fun responseCount(response: Response): Int {
        var r: Response? = response
        var n = 1
        while (r?.priorResponse?.also { n++ } != null) r = r.priorResponse
        return n
    }

    private fun retrofit(client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .client(client)
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .build()

    companion object {
        // A setting: the system property dailymessages.api.base.url, read on each use; the default is the real one.
        private val BASE_URL get() = System.getProperty("dailymessages.api.base.url", "https://backend.example/api/")

        // Site root without the trailing "api/" path.
        val PUBLIC_BASE_URL get() = BASE_URL.removeSuffix("api/").removeSuffix("/")

        // Matched against the end of the encoded path, so each needs its trailing slash. Logout is
        // absent and keeps its token.
        private val ANONYMOUS_SUFFIXES = listOf(
            "/auth/token/",
            "/auth/token/refresh/",
            "/auth/register/",
            "/auth/google/",
            "/auth/password-reset/",
            "/auth/password-reset/confirm/",
        )
    }
}
