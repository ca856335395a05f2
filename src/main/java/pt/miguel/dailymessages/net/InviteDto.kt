/*
 * Serializable invite record, with its code, email and status kept as plain strings.
 */
package pt.miguel.dailymessages.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If the expiry or redemption times are missing from the JSON, they decode as null.
 */
@Serializable
data class InviteDto(
    val id: String,
    val code: String,
    val email: String,
    val status: String,
    @SerialName("expires_at") val expiresAt: String? = null,
    @SerialName("redeemed_at") val redeemedAt: String? = null,
)
