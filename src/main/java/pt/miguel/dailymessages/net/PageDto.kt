/*
 * Generic result page: missing next or previous decode to null, and missing results to an empty
 * list.
 */
package pt.miguel.dailymessages.net

import kotlinx.serialization.Serializable

@Serializable
data class PageDto<T>(
    val next: String? = null,
    val previous: String? = null,
    val results: List<T> = emptyList()
)
