/*
 * Each call acts on two shared e0_2 states and hands one value to onSave, then returns B_2.a.
 */
package app.profile.ui;

import K.e0_2;

import app.functional.ResultSupplier;
import app.functional.Consumer;

import app.util.B_2;

import app.pelteno.PelteNoResult;

/**
 * Mode 0 commits the entered name; any other mode emits a PelteNoResult built from both
 * states.
 */
public final class SaveGroupAction implements ResultSupplier {
    public final int mode;
    public final Consumer onSave;

    public final e0_2 nameState;

    public final e0_2 resultState;

    public SaveGroupAction(Consumer onSave, e0_2 nameState, e0_2 resultState, int mode) {
        this.mode = mode;
        this.onSave = onSave;
        this.nameState = nameState;
        this.resultState = resultState;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0: {
                final e0_2 state = this.nameState;
                // The name is read and passed through D0 twice: once for resultState and once for
                // onSave. Both happen before the name is reset to "". Moving the reset earlier
                // would make both later reads see the empty string.
                final String trimmed = L3.j_2.D0((String) state
                        .getValue()).toString();
                this.resultState.setValue(trimmed);
                final String trimmed2 = L3.j_2.D0((String) state
                        .getValue()).toString();
                this.onSave.accept(trimmed2);
                state.setValue("");

                return B_2.a;
            }
            default: {
                // Reads both states as they currently stand, without applying D0, and changes
                // neither of them.
                final var result = new PelteNoResult((String) this.nameState
                        .getValue(), (String) this.resultState.getValue());
                this.onSave.accept(result);
                return B_2.a;
            }
        }
    }
}
