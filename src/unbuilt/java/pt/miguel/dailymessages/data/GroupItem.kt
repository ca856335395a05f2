package pt.miguel.dailymessages.data

import java.util.UUID

/**
 * Each default uuid is random, so separately built items never compare equal.
 */
data class GroupItem(
    val uuid: String = UUID.randomUUID().toString(),
    val groupUuid: String,
    val phraseUuid: String,
    val addedAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
    val deleted: Boolean = false,
    val syncStatus: String = "PENDING"
)
