package pt.miguel.dailymessages.net

import kotlinx.serialization.Serializable

/** Body of the token refresh request: the refresh token. */
@Serializable
data class RefreshRequest(
    val refresh: String,
)
