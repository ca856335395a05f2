/*
 * Holds one background entry decoded from JSON with snake_case field names.
 */
package pt.miguel.dailymessages.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only key and name are required; absent fields take defaults.
 */
@Serializable
data class BackgroundDto(
    val key: String,
    val name: String,
    @SerialName("asset_url") val assetUrl: String? = null,
    @SerialName("thumbnail_url") val thumbnailUrl: String? = null,
    val active: Boolean = true,
    val premium: Boolean = false,
    val sort: Int = 0,
)
