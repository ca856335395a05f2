package app.community.settings

import app.labels.GroupLabels
import java.time.DayOfWeek
import preferences.FontSize
import pt.miguel.dailymessages.data.GroupWithCount
import pt.miguel.dailymessages.data.Phrase
import pt.miguel.dailymessages.data.Schedule

/**
 * The Settings screen's state: one row per schedule, the collections and phrases for the schedule
 * editor, the chosen font size and the message waiting for the snackbar.
 */
data class SettingsUiState(
    val schedules: List<ScheduleRow>,
    val groups: List<GroupWithCount>,
    val phrases: List<Phrase>,
    val fontSize: FontSize,
    val message: String?,
)

/**
 * One row per schedule, in the order they come. The source label names the phrase, the
 * collections or all phrases; the row's flag says the source has nothing to send (its phrase is
 * gone, its collections are empty or gone, or there are no phrases at all).
 */
internal fun scheduleRows(
    schedules: List<Schedule>,
    groups: List<GroupWithCount>,
    phrases: List<Phrase>,
): List<ScheduleRow> = schedules.map { schedule ->
    val days = DayListFormatter.format(schedule.dayList)
    if (schedule.sourceKind == Schedule.SOURCE_MESSAGE) {
        val phrase = phrases.firstOrNull { it.uuid == schedule.phraseUuid }
        val label = if (phrase == null) "Mensagem apagada" else "Mensagem: «" + shorten(phrase.text, 40) + "»"
        ScheduleRow(schedule, days, label, phrase == null)
    } else {
        val chosen = schedule.groupUuidSet
        if (chosen.isEmpty()) {
            ScheduleRow(schedule, days, "Todas as mensagens", phrases.isEmpty())
        } else {
            val matched = groups.filter { it.uuid in chosen }
            val names = matched.joinToString(", ") { GroupLabels.displayName(it) }.ifBlank { "coleção apagada" }
            ScheduleRow(schedule, days, "Coleções: $names", matched.sumOf { it.phraseCount } == 0)
        }
    }
}

/** Text longer than [max] is cut to max - 1 characters, trailing blanks dropped, plus "…". */
internal fun shorten(text: String, max: Int): String =
    if (text.length <= max) text else text.take(max - 1).trimEnd() + "…"

/** True when [published] ("2.1.0") is a later version than [installed] ("2.0.2"). */
internal fun isNewerVersion(published: String, installed: String): Boolean {
    val a = published.split('.').map { it.trim().toIntOrNull() ?: 0 }
    val b = installed.split('.').map { it.trim().toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(a.size, b.size)) {
        val x = a.getOrElse(i) { 0 }
        val y = b.getOrElse(i) { 0 }
        if (x != y) return x > y
    }
    return false
}

/** Week-day names and the days label of a schedule row. */
object DayListFormatter {
    private val names = mapOf(
        DayOfWeek.MONDAY to "Segunda",
        DayOfWeek.TUESDAY to "Terça",
        DayOfWeek.WEDNESDAY to "Quarta",
        DayOfWeek.THURSDAY to "Quinta",
        DayOfWeek.FRIDAY to "Sexta",
        DayOfWeek.SATURDAY to "Sábado",
        DayOfWeek.SUNDAY to "Domingo",
    )

    fun label(day: DayOfWeek): String = names.getValue(day)

    /** The days in ISO order (Monday first): every day, week days, the weekend, or their short names. */
    fun format(days: Set<DayOfWeek>): String {
        val sorted = days.sortedWith(DayOfWeekComparator())
        return when {
            sorted.isEmpty() -> "Nenhum dia"
            sorted.size == 7 -> "Todos os dias"
            sorted == DayOfWeek.entries.take(5) -> "Dias úteis"
            sorted == DayOfWeek.entries.drop(5) -> "Fim-de-semana"
            else -> sorted.joinToString(", ") { label(it).take(3) }
        }
    }

    /** The schedule's days as ISO digits in day order: {MONDAY, WEDNESDAY} gives "13". */
    fun toDigits(days: Collection<DayOfWeek>): String =
        days.toSet().sortedWith(DayOfWeekComparator()).joinToString("") { it.value.toString() }
}
