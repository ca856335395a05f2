package pt.miguel.dailymessages.data

import java.time.DayOfWeek
import java.time.LocalTime
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * Um horário — uma fonte de mensagens com uma hora específica e um conjunto
 * de dias em que dispara.
 *
 * Cada schedule tem a sua fonte (collections ou mensagem fixa) e os seus
 * dias da semana.
 */
@Entity(tableName = "schedules")
data class Schedule(
    @PrimaryKey
    val uuid: String = UUID.randomUUID().toString(),

    /** Hora do disparo em formato "HH:mm" (24h). */
    val time: String,

    /**
     * Conjunto de dias da semana em que este schedule dispara, como string compacta.
     * Cada caractere é o número do dia segundo ISO-8601: '1' = segunda, '7' = domingo.
     *   "1234567" = todos os dias, "12345" = dias úteis, "67" = fim-de-semana.
     *   Vazio = nunca dispara.
     */
    val days: String = ALL_DAYS,

    /** Como o schedule escolhe a mensagem a enviar. */
    val sourceKind: String = SOURCE_COLLECTIONS,

    /** UUIDs de grupos separados por vírgula. */
    val groupUuids: String = "",

    /** UUID da frase fixa. */
    val phraseUuid: String? = null,

    val enabled: Boolean = true,

    val updatedAt: Long = System.currentTimeMillis(),
    val deleted: Boolean = false,
    val syncStatus: String = "PENDING",
) {
    /** Dispara neste dia da semana? */
    fun firesOn(day: DayOfWeek): Boolean = dayList.contains(day)

    /** Conjunto parseado de dias. Tolera caracteres desconhecidos (ignora silenciosamente). */
    val dayList: Set<DayOfWeek>
        get() = days.mapNotNull { ch ->
            val n = ch.digitToIntOrNull() ?: return@mapNotNull null
            // Digits outside 1..7 are dropped and repeats collapse in the set. For example, "1178"
            // parses to {MONDAY, SUNDAY}, so "17" and "71" fire on the same days.
            if (n in 1..7) DayOfWeek.of(n) else null
        }.toSet()

    /** Set de UUIDs de grupos parseados. Vazio se groupUuids estiver vazio. */
    val groupUuidSet: Set<String>
        get() = groupUuids.split(",")
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .toSet()

    /** Hora parseada, ou null se a string não for uma hora válida. */
    val localTime: LocalTime?
        get() = runCatching { LocalTime.parse(time) }.getOrNull()

    companion object {
        // Default day string covering every ISO day. Digit order does not matter because dayList
        // parses into a set.
        const val ALL_DAYS = "1234567"
        // Source kinds are plain strings. Collections draws on groupUuids, and message uses the
        // fixed phrase in phraseUuid.
        const val SOURCE_COLLECTIONS = "collections"
        const val SOURCE_MESSAGE = "message"
    }
}
