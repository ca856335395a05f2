package app.community.settings;

import pt.miguel.dailymessages.data.Schedule;

/**
 * Linha da lista com a etiqueta já formatada.
 */
public final class ScheduleRow {
    public final Schedule schedule;
    public final String daysLabel;
    public final String sourceLabel;
    public final boolean sourceEmpty;

    /**
     * Both labels are stored exactly as given; this class does no formatting.
     */
    public ScheduleRow(Schedule schedule, String daysLabel, String sourceLabel, boolean sourceEmpty) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sourceLabel, "sourceLabel");
        this.schedule = schedule;
        this.daysLabel = daysLabel;
        this.sourceLabel = sourceLabel;
        this.sourceEmpty = sourceEmpty;
    }

    @Override
    public final String toString() {
        return "ScheduleRow(schedule=" + schedule + ", daysLabel=" + daysLabel + ", sourceLabel=" + sourceLabel + ", sourceEmpty=" + sourceEmpty + ")";
    }

    /**
     * This combines schedule, daysLabel, sourceLabel and sourceEmpty, in that order, with factor 31.
     * These are the same fields equals compares, so equal rows hash alike. schedule.hashCode() is
     * called directly, so hashing needs a non-null schedule.
     */
    @Override
    public final int hashCode() {
        int result = schedule.hashCode() * 31;
        int withDays = (result + daysLabel.hashCode()) * 31;
        int withSource = (withDays + sourceLabel.hashCode()) * 31;
        return Boolean.hashCode(sourceEmpty) + withSource;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScheduleRow)) {
            return false;
        }
        ScheduleRow scheduleRow = (ScheduleRow) other;
        if (!java.util.Objects.equals(this.schedule, scheduleRow.schedule)) {
            return false;
        }
        if (!java.util.Objects.equals(this.daysLabel, scheduleRow.daysLabel)) {
            return false;
        }
        if (!java.util.Objects.equals(this.sourceLabel, scheduleRow.sourceLabel)) {
            return false;
        }
        return this.sourceEmpty == scheduleRow.sourceEmpty;
    }
}
