package pt.miguel.dailymessages.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sync wire phrase. The client sends no author, so author_id and author_name default to null;
 * missing visibility decodes as "private" and deleted as false.
 */
@Serializable
data class PhraseDto(
    val id: String,
    val text: String,
    @SerialName("background_key") val backgroundKey: String? = null,
    val visibility: String = "private",
    @SerialName("author_id") val authorId: String? = null,
    @SerialName("author_name") val authorName: String? = null,
    @SerialName("created_at") val createdAt: String,
    @SerialName("updated_at") val updatedAt: String,
    val deleted: Boolean = false,
)
