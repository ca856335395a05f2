/*
 * Maps a stored collection to the name shown on screen.
 */
package app.labels

import pt.miguel.dailymessages.data.GroupWithCount

/**
 * How a collection is named on screen: the "liked" collection always shows as "Guardadas", whatever
 * name it stores; any other shows its own name.
 */
object GroupLabels {
    @JvmStatic
    fun displayName(group: GroupWithCount): String = if (group.kind == "liked") "Guardadas" else group.name
}
