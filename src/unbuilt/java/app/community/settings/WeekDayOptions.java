/*
 * Holds o.i_2.h applied to all seven DayOfWeek values, Monday first.
 */
package app.community.settings;

import java.time.DayOfWeek;

public abstract class WeekDayOptions {
    public static final w3.a_2 daysOfWeek;

    static {
        daysOfWeek = o.i_2.h(DayOfWeek.values());
    }
}
