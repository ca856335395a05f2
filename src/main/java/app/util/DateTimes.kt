/*
 * Delegates every conversion to parseTimestamp unchanged, adding no parsing of its own.
 */
package app.util

import util.parseTimestamp

/** Reads the timestamps of the sync DTOs. */
object DateTimes {
    fun toEpochMillis(text: String): Long = parseTimestamp(text)
}
