/*
 * Serializable settings; both snake_case JSON keys are required, and font size is kept as a
 * string.
 */
package pt.miguel.dailymessages.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SettingsDto(
    @SerialName("phrase_font_size") val phraseFontSize: String,
    @SerialName("updated_at") val updatedAt: String,
)
