package pt.miguel.dailymessages.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * A group is a named collection of phrases.
 *
 * `kind = "liked"` identifies the liked group; other groups use `kind = "custom"`.
 */
@Entity(tableName = "groups")
data class PhraseGroup(
    @PrimaryKey
    val uuid: String = UUID.randomUUID().toString(),
    val name: String,
    val kind: String = KIND_CUSTOM,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
    val deleted: Boolean = false,
    val syncStatus: String = "PENDING",
) {
    /**
     * Group kinds are plain strings compared by equality. A stored value matching neither constant
     * is neither liked nor custom.
     */
    companion object {
        const val KIND_CUSTOM = "custom"
        const val KIND_LIKED = "liked"
    }
}
