package pt.miguel.dailymessages.net

import kotlinx.serialization.Serializable

/**
 * New token pair from a refresh; decoding fails without either token.
 */
@Serializable
data class RefreshResponse(
    val access: String,
    val refresh: String,
)
