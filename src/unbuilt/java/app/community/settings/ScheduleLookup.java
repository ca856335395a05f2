/*
 * Produces, through b(), one of two state objects for an optional Schedule, selected by index.
 * Both go through K.e_2.M with Y_2.k, and both treat a null schedule as null input.
 */
package app.community.settings;

import java.util.Objects;

import K.Y_2;

import pt.miguel.dailymessages.data.Schedule;

public final class ScheduleLookup implements C3.a_2 {
    public final int index;
    public final Schedule schedule;

    public ScheduleLookup(Schedule schedule, int index) {
        this.index = index;
        this.schedule = schedule;
    }

    @Override
    public final Object b() {
        // Index 0 gives the message flag; every other value, not just 1, gives the phrase UUID.
        switch (this.index) {
            case 0: {
                return this.isMessageSourceState();
            }
            default: {
                return this.phraseUuidState();
            }
        }
    }

    // State holding whether the schedule's source kind is "message".
    private Object isMessageSourceState() {
        Schedule schedule = this.schedule;
        // With a null schedule, Objects.equals(null, "message") is false, so the flag is false
        // rather than null.
        return K.e_2.M(Objects.equals(schedule == null ? null : schedule.getSourceKind(), "message"), Y_2.k);
    }

    // State holding the schedule's phrase UUID, or null without a schedule.
    private Object phraseUuidState() {
        Schedule schedule = this.schedule;
        return K.e_2.M(schedule == null ? null : schedule.getPhraseUuid(), Y_2.k);
    }
}
