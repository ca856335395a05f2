/*
 * Wraps one write to a single MutableState as a ResultSupplier: kind picks the value written,
 * which is TRUE, FALSE, null or the string "none", and call() returns Unit afterwards. Many kinds
 * write identical values, so the kind number, not the value, picks the branch.
 */
package app.activity;

import runtime.MutableState;

import app.functional.ResultSupplier;
import app.message.MessageUi;
import app.util.Unit;

import java.time.format.DateTimeFormatter;

public final class StateResetAction implements ResultSupplier {
    /**
     * Values 0 to 28 have their own case; any other value falls to the default branch, which
     * writes TRUE.
     */
    public final int kind;
    /**
     * The only state any branch touches; each call makes exactly one write to it.
     */
    public final MutableState state;

    public StateResetAction(final MutableState state, final int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object call() {
        // Every branch returns this same Unit instance after its write.
        final Unit instance = Unit.INSTANCE;
        final MutableState state = this.state;
        switch (this.kind) {
            default: {
                state.setValue(Boolean.TRUE);
                return instance;
            }
            case 28: {
                state.setValue(Boolean.FALSE);
                return instance;
            }
            case 27: {
                // Unlike the other branches, this one stores a String, so whoever reads this state
                // must expect text here rather than a Boolean or null.
                state.setValue("none");
                return instance;
            }
            case 26: {
                final DateTimeFormatter dateFormat = MessageUi.dateFormat;
                state.setValue(Boolean.TRUE);
                return instance;
            }
            case 25: {
                // Goes through MessageUi.setBooleanState instead of writing directly; kind 24 does
                // the same with true.
                MessageUi.setBooleanState(state, false);
                return instance;
            }
            case 24: {
                MessageUi.setBooleanState(state, true);
                return instance;
            }
            case 23: {
                final DateTimeFormatter dateFormat2 = MessageUi.dateFormat;
                state.setValue(null);
                return instance;
            }
            case 22: {
                final DateTimeFormatter dateFormat3 = MessageUi.dateFormat;
                state.setValue(Boolean.FALSE);
                return instance;
            }
            case 21: {
                final DateTimeFormatter dateFormat4 = MessageUi.dateFormat;
                state.setValue(Boolean.FALSE);
                return instance;
            }
            case 20: {
                // Kinds 0, 6, 7, 8, 20 and 23 all clear the state to null.
                state.setValue(null);
                return instance;
            }
            case 19: {
                state.setValue(Boolean.FALSE);
                return instance;
            }
            case 18: {
                state.setValue(Boolean.FALSE);
                return instance;
            }
            case 17: {
                state.setValue(Boolean.FALSE);
                return instance;
            }
            case 16: {
                state.setValue(Boolean.FALSE);
                return instance;
            }
            case 15: {
                // Kinds 2, 9, 10, 12, 15 and 26 write TRUE, as does the default branch; the
                // remaining plain boolean kinds write FALSE.
                state.setValue(Boolean.TRUE);
                return instance;
            }
            case 14: {
                state.setValue(Boolean.FALSE);
                return instance;
            }
            case 13: {
                state.setValue(Boolean.FALSE);
                return instance;
            }
            case 12: {
                state.setValue(Boolean.TRUE);
                return instance;
            }
            case 11: {
                state.setValue(Boolean.FALSE);
                return instance;
            }
            case 10: {
                state.setValue(Boolean.TRUE);
                return instance;
            }
            case 9: {
                state.setValue(Boolean.TRUE);
                return instance;
            }
            case 8: {
                state.setValue(null);
                return instance;
            }
            case 7: {
                state.setValue(null);
                return instance;
            }
            case 6: {
                state.setValue(null);
                return instance;
            }
            case 5: {
                state.setValue(Boolean.FALSE);
                return instance;
            }
            case 4: {
                state.setValue(Boolean.FALSE);
                return instance;
            }
            case 3: {
                state.setValue(Boolean.FALSE);
                return instance;
            }
            case 2: {
                state.setValue(Boolean.TRUE);
                return instance;
            }
            case 1: {
                state.setValue(Boolean.FALSE);
                return instance;
            }
            case 0: {
                state.setValue(null);
                return instance;
            }
        }
    }
}
