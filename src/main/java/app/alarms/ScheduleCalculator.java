package app.alarms;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.LongIterator;
import kotlin.ranges.LongRange;

import pt.miguel.dailymessages.data.Schedule;

/**
 * Platform-free schedule logic. Works only with [Schedule] values and absolute
 * [ZonedDateTime]s; no {@code android.*} types.
 *
 * <h3>DST policy</h3>
 * Schedules hold a wall-clock time (HH:MM), not an absolute instant. Each
 * candidate is constructed as the zone's local wall time on the candidate date
 * via {@link ZonedDateTime#of}:
 * <ul>
 *   <li><b>Spring-forward gap</b> (local time does not exist):
 *       {@link ZonedDateTime#of} shifts the result forward by the gap length,
 *       so the occurrence is not skipped.</li>
 *   <li><b>Fall-back overlap</b> (local time occurs twice): {@link ZonedDateTime#of}
 *       picks the earlier of the two occurrences.</li>
 * </ul>
 */
public final class ScheduleCalculator {

    /**
     * The earliest fire time strictly after [now], with seconds and nanos zeroed,
     * among enabled, non-deleted schedules that have a local time and at least one
     * day. Looks up to 8 days ahead; returns null when no schedule qualifies.
     */
    public static ZonedDateTime nextScheduledTime(final ZonedDateTime now, final List< Schedule > schedules) {
        Intrinsics.checkNotNullParameter( now , "now" );
        Intrinsics.checkNotNullParameter( schedules , "schedules" );

        final List< Schedule > usable = new ArrayList<>();
        Iterator< Schedule > iterator = schedules.iterator();

        Schedule schedule;
        while( iterator.hasNext() ) {
            schedule = iterator.next();
            // A schedule counts only if it is enabled, not deleted, has a local time and has a
            // non-empty day list.
            if ( schedule.getEnabled() && !schedule.getDeleted() && schedule.getLocalTime() != null && !schedule.getDayList().isEmpty() ) {
                usable.add( schedule );
            }
        }

        if ( usable.isEmpty() ) {
            return null;
        } else {
            ZonedDateTime best = null;
            int dayOffset = 0;

            // Offsets 0 to 7 cover today plus seven days. Example: with now Monday 09:30, a
            // Monday-only 09:00 schedule misses today and is found at offset 7.
            do {
                LocalDate date = now.toLocalDate().plusDays( dayOffset );
                iterator = usable.iterator();

                while( true ) {
                    while( iterator.hasNext() ) {
                        schedule = iterator.next();
                        DayOfWeek dayOfWeek = date.getDayOfWeek();
                        Intrinsics.checkNotNullExpressionValue( dayOfWeek , "getDayOfWeek(...)" );
                        if ( schedule.firesOn( dayOfWeek ) ) {
                            LocalTime localTime = schedule.getLocalTime();
                            Intrinsics.checkNotNull( localTime );
                            // Seconds and nanos are zeroed after the time is built. So with now at
                            // 09:00:30, a 09:00 schedule yields 09:00:00 and is passed over for
                            // that day.
                            ZonedDateTime candidate = ZonedDateTime.of( date, localTime, now.getZone() ).withSecond( 0 ).withNano( 0 );
                            // Only times strictly after now count.
                            if ( candidate.isAfter( now )
                                    && (best == null || candidate.isBefore( best )) ) {
                                best = candidate;
                            }
                        }
                    }

                    // The search returns at the first day with any hit, since a later date cannot
                    // give an earlier time.
                    if ( best != null ) {
                        return best;
                    }

                    ++dayOffset;
                    // Looks at most 8 days ahead.
                    break;
                }
            } while( dayOffset < 8 );

            return best;
        }
    }

    /**
     * The enabled, non-deleted schedules with a local time that had an occurrence
     * in the 15 minutes before [now] (exclusive) up to [now] (inclusive), checking
     * today's and yesterday's dates in the zone of [now].
     */
    public static ArrayList<Schedule> schedulesInWindow(final ZonedDateTime now, final List<Schedule> schedules) {
        // The window is (now minus 15 minutes, now]. An occurrence exactly 15 minutes back is left
        // out; one exactly at now is kept.
        Duration window = Duration.ofMinutes( 15L );
        Intrinsics.checkNotNullParameter( now , "now" );
        Intrinsics.checkNotNullParameter( schedules , "schedules" );
        Intrinsics.checkNotNullParameter( window , "window" );
        ZonedDateTime windowStart = now.minus( window );
        ArrayList<Schedule> result = new ArrayList<>();
        Iterator<Schedule> iterator = schedules.iterator();

        while( iterator.hasNext() ) {
            Schedule schedule = iterator.next();
            if ( schedule.getEnabled() && !schedule.getDeleted() ) {
                LocalTime localTime = schedule.getLocalTime();
                if ( localTime != null ) {
                    LongIterator daysIterator = new LongRange( 0L, 1L ).iterator();

                    while( daysIterator.hasNext() ) {
                        long daysBack = daysIterator.nextLong();
                        // Yesterday's date matters near midnight: with now at 00:05, a 23:55
                        // schedule that fires on yesterday's weekday falls inside the window.
                        LocalDate date = now.toLocalDate().minusDays( daysBack );
                        DayOfWeek dayOfWeek = date.getDayOfWeek();
                        Intrinsics.checkNotNullExpressionValue( dayOfWeek , "getDayOfWeek(...)" );
                        if ( schedule.firesOn( dayOfWeek ) ) {
                            ZonedDateTime occurrence = ZonedDateTime.of( date, localTime, now.getZone() );
                            if ( occurrence.isAfter( windowStart ) && !occurrence.isAfter( now ) ) {
                                // break stops after the first matching date, so each schedule is
                                // added at most once. Seconds are not zeroed here, unlike in
                                // nextScheduledTime.
                                result.add( schedule );
                                break;
                            }
                        }
                    }
                }
            }
        }

        return result;
    }
}
