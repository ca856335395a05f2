package pt.miguel.dailymessages.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Body of the Google login request, carrying the Google ID token. */
@Serializable
data class GoogleLoginRequest(
    @SerialName("id_token") val idToken: String,
)
