/*
 * Room row linking a phrase to a group; the unique index admits each phrase once per group, and
 * new rows default to a random uuid, current timestamps and syncStatus PENDING.
 */
package pt.miguel.dailymessages.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.UUID

@Entity(
    tableName = "group_items",
    indices = [Index(value = ["groupUuid", "phraseUuid"], unique = true), Index(value = ["phraseUuid"])]
)
data class GroupItem(
    @PrimaryKey
    val uuid: String = UUID.randomUUID().toString(),
    val groupUuid: String,
    val phraseUuid: String,
    val addedAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
    val deleted: Boolean = false,
    val syncStatus: String = "PENDING"
)
