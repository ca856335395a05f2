/*
 * Declares the backend endpoints as Retrofit suspend functions; each path is relative to the base
 * URL that ApiClient configures, and bodies and results are converted with its JSON settings. A
 * call goes through ApiClient's interceptor, which adds the Bearer token unless the path ends with
 * one of its anonymous suffixes, and through its authenticator, which retries once after a 401.
 * Several endpoints share a path and differ only by HTTP verb.
 */
package pt.miguel.dailymessages.net

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

/** HTTP surface of the backend API. */
interface ApiService {
    // ---- Auth -------------------------------------------------------------
    @POST("auth/token/")
    suspend fun login(@Body body: LoginRequest): AuthResponse

    @POST("auth/register/")
    suspend fun register(@Body body: RegisterRequest): AuthResponse

    @POST("auth/google/")
    suspend fun googleLogin(@Body body: GoogleLoginRequest): AuthResponse

    /**
     * ApiClient's authenticator calls this through a plain client without the interceptor or
     * authenticator; if the call fails, it clears TokenStore.
     */
    @POST("auth/token/refresh/")
    suspend fun refresh(@Body body: RefreshRequest): RefreshResponse

    /**
     * This path is not among ApiClient's anonymous suffixes, so logout carries the Bearer token
     * and a 401 here can start a token refresh.
     */
    @POST("auth/logout/")
    suspend fun logout(@Body body: LogoutRequest)

    @POST("auth/password-reset/")
    suspend fun requestPasswordReset(@Body body: PasswordResetRequest)

    /**
     * Confirm returns an AuthResponse, like login; both password-reset paths are sent without a
     * token.
     */
    @POST("auth/password-reset/confirm/")
    suspend fun confirmPasswordReset(@Body body: PasswordResetConfirmRequest): AuthResponse

    // ---- Sync + data ------------------------------------------------------
    @POST("sync/")
    suspend fun sync(@Body body: SyncRequest): SyncResponse

    @GET("backgrounds/")
    suspend fun backgrounds(): List<BackgroundDto>

    // ---- Profile ----------------------------------------------------------
    @GET("auth/me/")
    suspend fun me(): UserDto

    /**
     * Same path as me and deleteAccount; only the verb chooses between reading, patching and
     * deleting.
     */
    @PATCH("auth/me/")
    suspend fun updateProfile(@Body body: ProfileUpdateRequest): UserDto

    @DELETE("auth/me/")
    suspend fun deleteAccount()

    // ---- User search ------------------------------------------------------
    @GET("users/")
    suspend fun users(): List<UserBriefDto>

    @POST("users/{id}/block/")
    suspend fun blockUser(@Path("id") id: String)

    /**
     * Same path as blockUser; the DELETE verb undoes the block.
     */
    @DELETE("users/{id}/block/")
    suspend fun unblockUser(@Path("id") id: String)

    @GET("blocks/")
    suspend fun blockedUsers(): List<BlockedUserDto>

    /** Resolve any phrase by id. */
    @GET("phrases/{id}/")
    suspend fun phrase(@Path("id") id: String): PhraseCardDto

    // ---- Invites ----------------------------------------------------------
    @GET("auth/invites/")
    suspend fun invites(): List<InviteDto>

    @POST("auth/invites/")
    suspend fun createInvite(@Body body: InviteCreateRequest): InviteDto

    @DELETE("auth/invites/{id}/")
    suspend fun revokeInvite(@Path("id") id: String)

    // ---- Follow / save / share -------------------------------------------
    @POST("phrases/{id}/follow/")
    suspend fun follow(@Path("id") id: String): FollowResponse

    @DELETE("phrases/{id}/follow/")
    suspend fun unfollow(@Path("id") id: String)

    /**
     * The group ids travel in the body, while the phrase id goes in the path.
     */
    @POST("phrases/{id}/save/")
    suspend fun save(@Path("id") id: String, @Body body: GroupIdsRequest): PhraseCardDto

    @PATCH("phrases/{id}/visibility/")
    suspend fun setVisibility(@Path("id") id: String, @Body body: VisibilityRequest): PhraseCardDto

    @POST("phrases/{id}/share/")
    suspend fun share(@Path("id") id: String, @Body body: ShareRequest): ShareResponse

    @POST("shares/{id}/accept/")
    suspend fun acceptShare(@Path("id") shareId: String, @Body body: GroupIdsRequest): ShareRespondResponse

    /**
     * Callers may leave the body out; since ApiClient's Json sets encodeDefaults, the default
     * GroupIdsRequest is still sent with its default field values.
     */
    @POST("shares/{id}/reject/")
    suspend fun rejectShare(
        @Path("id") shareId: String,
        @Body body: GroupIdsRequest = GroupIdsRequest(),
    ): ShareRespondResponse

    // ---- Stories ----------------------------------------------------------
    @GET("phrases/{id}/stories/")
    suspend fun stories(@Path("id") id: String): List<StoryDto>

    @POST("phrases/{id}/stories/")
    suspend fun addStory(@Path("id") id: String, @Body body: StoryRequest): StoryDto

    /**
     * Takes a story id, not the phrase id used by stories and addStory.
     */
    @DELETE("stories/{id}/")
    suspend fun deleteStory(@Path("id") id: String)

    // ---- Activity ---------------------------------------------------------
    @GET("activity/")
    suspend fun activity(): PageDto<ActivityDto>

    /** Follow a paging URL returned by [activity]. */
    @GET
    suspend fun activityPage(@Url url: String): PageDto<ActivityDto>

    @POST("activity/seen/")
    suspend fun markActivitySeen(@Body body: SeenRequest): SeenResponse

    // ---- In-app update ----------------------------------------------------
    /** Latest published app version, fetched from the given URL. */
    @GET
    suspend fun publishedVersion(@Url url: String): AppVersionDto
}
