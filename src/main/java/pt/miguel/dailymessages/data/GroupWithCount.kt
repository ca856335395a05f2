/*
 * Plain holder pairing a group's uuid, name and kind with its phraseCount.
 */
package pt.miguel.dailymessages.data

data class GroupWithCount(
    val uuid: String,
    val name: String,
    val kind: String,
    val phraseCount: Int
)
