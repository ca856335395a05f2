package app.community.settings;


import java.time.DayOfWeek;
import java.util.Comparator;

/**
 * A comparator for [DayOfWeek] objects. Compares them by their index in the ISO calendar.
 */
public final class DayOfWeekComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // getValue runs from Monday = 1 to Sunday = 7, so Sunday sorts last.
        return Integer.compare(((DayOfWeek) obj).getValue(), ((DayOfWeek) obj2).getValue());
    }
}
