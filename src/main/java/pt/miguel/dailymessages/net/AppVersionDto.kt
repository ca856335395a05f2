/*
 * Models app version data decoded from JSON; only version must be present.
 */
package pt.miguel.dailymessages.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent version_code becomes 0, other absent keys null.
 */
@Serializable
data class AppVersionDto(
    val version: String,
    @SerialName("version_code") val versionCode: Int = 0,
    @SerialName("size_mb")      val sizeMb: Int? = null,
    @SerialName("published_at") val publishedAt: String? = null,
)
