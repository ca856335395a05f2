/*
 * Fills a lookup table once, at class load, indexed by DayOfWeek.ordinal() and holding a case
 * number per day.
 */
package app.community.settings;

import java.time.DayOfWeek;

// Switch table mapping each DayOfWeek ordinal to its case number (MONDAY = 1 .. SUNDAY = 7).
public abstract class DayOfWeekOrdinals {
    public static final int[] $SwitchMap$java$time$DayOfWeek;

    static {
        // Sized from values(), so every ordinal is in bounds; any slot left unset stays 0, which
        // no case number uses.
        int[] ordinals = new int[DayOfWeek.values().length];
        // Each assignment has its own try, so a NoSuchFieldError for one constant still leaves the
        // other days filled in.
        try {
            ordinals[DayOfWeek.MONDAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DayOfWeek.TUESDAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DayOfWeek.WEDNESDAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DayOfWeek.THURSDAY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DayOfWeek.FRIDAY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DayOfWeek.SATURDAY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DayOfWeek.SUNDAY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$java$time$DayOfWeek = ordinals;
    }
}
