package pt.miguel.dailymessages.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * Phrase entity.
 *
 * Backgrounds:
 *  - backgroundKey: a built-in background name.
 *  - backgroundUri: a Uri string for a per-phrase user-chosen background.
 */
@Entity(tableName = "phrases", indices = [Index(value = ["uuid"], unique = true)])
data class Phrase(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val text: String,
    val createdAt: Long = System.currentTimeMillis(),
    val shownInCycle: Boolean = false,
    val lastShownAt: Long? = null,
    val backgroundKey: String? = null,
    val backgroundUri: String? = null,
    // ── Cloud sync fields ─────────────────────────────────────────────────
    /** Identidade estável da frase, gerada aleatoriamente. */
    val uuid: String = UUID.randomUUID().toString(),
    val updatedAt: Long = System.currentTimeMillis(),
    val deleted: Boolean = false,
    val syncStatus: String = "PENDING",
    // ── Comunidade ────────────────────────────────────────────────────────
    /** Se este phrase veio de um post da comunidade, aponta para ele. */
    val originPostId: String? = null,
    /** Visibility, guardada como String. Por omissão `private`. */
    val visibility: String = "private",
    /** User id que criou o phrase. NULL conta como sendo do utilizador local. */
    val authorId: String? = null,
    /** Display name do autor, guardado em cache. */
    val authorName: String? = null,
) {
    /** Qualquer visibility que não seja `private` bloqueia a frase. */
    val isLocked: Boolean get() = visibility != "private"
    /**
     * A null authorId always counts as the local user's, whatever currentUserId is. With
     * currentUserId = "u1", authorId "u1" or null gives true and "u2" gives false. With
     * currentUserId null, only phrases whose authorId is null match.
     */
    fun isMine(currentUserId: String?): Boolean = authorId == null || authorId == currentUserId
}
