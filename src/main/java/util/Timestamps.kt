package util

import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

// The backend's wire form: ISO-8601 in UTC with milliseconds, e.g. "2024-05-01T08:00:00.000Z".
private val WIRE_FORMAT: DateTimeFormatter =
    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)

/** Epoch milliseconds as the backend's ISO-8601 UTC text. */
fun formatTimestamp(epochMillis: Long): String = WIRE_FORMAT.format(Instant.ofEpochMilli(epochMillis))

/** ISO-8601 text with a zone offset ("Z" or "+01:00") as epoch milliseconds. */
fun parseTimestamp(text: String): Long = OffsetDateTime.parse(text.trim()).toInstant().toEpochMilli()
