/*
 * Pins how ScheduleCalculator picks the next alarm time and the occurrences of the last quarter
 * hour. Times are Lisbon wall-clock times, so weekdays and summer-time changes are fixed. A
 * schedule has a time text and a string of weekday digits. Disabled or deleted entries, entries
 * with no days and unreadable times are all ignored.
 */
package app.alarms

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import pt.miguel.dailymessages.data.Schedule
import java.time.ZoneId
import java.time.ZonedDateTime

class ScheduleCalculatorTest {
    private val lisbon = ZoneId.of("Europe/Lisbon")
    /**
     * Places local date-time text in Lisbon, so expected values compare equal, zone included.
     */
    private fun at(text: String) = ZonedDateTime.of(java.time.LocalDateTime.parse(text), lisbon)

    @Test
    fun nextTimeSkipsDaysNotChosenAndPassedTimes() {
        // Monday 2024-03-04 09:30: the 09:00 of Mon/Wed/Fri has passed today, Tuesday is not chosen.
        val now = at("2024-03-04T09:30")
        // If any of the last three entries counted, a Tuesday time (06:00, 07:00 or 08:00) would
        // come before Wednesday 09:00.
        val schedules = listOf(
            Schedule(time = "09:00", days = "135"),
            Schedule(time = "07:00", days = "1234567", enabled = false),
            Schedule(time = "08:00", days = "1234567", deleted = true),
            Schedule(time = "06:00", days = ""),
        )
        assertEquals(at("2024-03-06T09:00"), ScheduleCalculator.nextScheduledTime(now, schedules))
        // The earliest time of the first day with any occurrence wins.
        val later = schedules + Schedule(time = "21:15", days = "1") + Schedule(time = "20:00", days = "1")
        assertEquals(at("2024-03-04T20:00"), ScheduleCalculator.nextScheduledTime(now, later))
        // A Monday-only time already passed comes back a week later.
        assertEquals(at("2024-03-11T09:00"), ScheduleCalculator.nextScheduledTime(now, listOf(Schedule(time = "09:00", days = "1"))))
    }

    @Test
    fun nothingUsableGivesNoTime() {
        val now = at("2024-03-04T09:30")
        assertNull(ScheduleCalculator.nextScheduledTime(now, emptyList()))
        assertNull(ScheduleCalculator.nextScheduledTime(now, listOf(
            Schedule(time = "10:00", enabled = false),
            Schedule(time = "10:00", deleted = true),
            Schedule(time = "xx", days = "1234567"),
        )))
    }

    @Test
    fun wallClockTimeHoldsAcrossSummerTime() {
        // Lisbon moves from 01:00 WET to 02:00 WEST on 2024-03-31.
        val saturday = at("2024-03-30T08:00")
        val next = ScheduleCalculator.nextScheduledTime(saturday, listOf(Schedule(time = "08:00")))!!
        assertEquals(at("2024-03-31T08:00"), next)
        // The span is 23 hours, not 24, because the clock jumps forward overnight, yet the wall
        // time stays 08:00.
        assertEquals(23L, java.time.Duration.between(saturday, next).toHours())
        // A time inside the skipped hour fires after the gap instead of being lost.
        val gap = ScheduleCalculator.nextScheduledTime(at("2024-03-30T23:00"), listOf(Schedule(time = "01:30")))!!
        // 01:30 does not exist on the 31st, so it moves forward by the gap to 02:30 at the new
        // +01:00 offset.
        assertEquals("2024-03-31T02:30+01:00[Europe/Lisbon]", gap.toString())
        // In the repeated hour of the autumn change the earlier instant is taken.
        val overlap = ScheduleCalculator.nextScheduledTime(at("2024-10-26T12:00"), listOf(Schedule(time = "01:30")))!!
        // On the 27th the clock runs 01:00–02:00 twice, and +01:00 is the summer offset, so this
        // is the first of the two 01:30s.
        assertEquals("2024-10-27T01:30+01:00[Europe/Lisbon]", overlap.toString())
    }

    @Test
    fun windowHoldsTheLastQuarterHourIncludingYesterday() {
        // Tuesday 00:05: a Monday 23:55 occurrence is 10 minutes back.
        val now = at("2024-03-05T00:05")
        val mondayLate = Schedule(time = "23:55", days = "1")
        val tuesdayLate = Schedule(time = "23:55", days = "2")
        val justNow = Schedule(time = "00:05", days = "2")
        val tooOld = Schedule(time = "23:50", days = "1")
        val disabled = Schedule(time = "00:00", days = "2", enabled = false)
        // The window runs back 15 minutes across midnight. Monday 23:55 (10 minutes back) and
        // Tuesday 00:05 (now) are in. Monday 23:50 is exactly 15 minutes back and is out, so that
        // edge is exclusive. Tuesday 23:55 lies ahead, and the disabled entry is dropped.
        assertEquals(
            listOf(mondayLate, justNow),
            ScheduleCalculator.schedulesInWindow(now, listOf(mondayLate, tuesdayLate, justNow, tooOld, disabled)),
        )
    }
}
