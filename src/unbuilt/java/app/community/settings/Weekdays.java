/*
 * Holds all DayOfWeek constants, in declaration order, wrapped by o.i_2.h.
 */
package app.community.settings;

import java.time.DayOfWeek;

public abstract class Weekdays {
    public static final w3.a_2 WEEKDAYS;

    static {
        DayOfWeek[] values = DayOfWeek.values();
        WEEKDAYS = o.i_2.h(values);
    }
}
