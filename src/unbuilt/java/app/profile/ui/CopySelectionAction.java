/*
 * When called, passes the Set returned by q3.l_2.Y(selectedUuids) to onResult and returns B_2.a.
 */
package app.profile.ui;

import U.t_2;

import app.functional.ResultSupplier;
import app.functional.Consumer;

import java.util.Set;

import app.util.B_2;

public final class CopySelectionAction implements ResultSupplier {
    public final int mode;

    public final Consumer onResult;

    public final t_2 selectedUuids;

    public CopySelectionAction(Consumer onResult, t_2 selectedUuids, int mode) {
        this.mode = mode;
        this.onResult = onResult;
        this.selectedUuids = selectedUuids;
    }

    @Override
    public final Object call() {
        // Both branches run identical steps, so every mode value gives the same behaviour. Each
        // call evaluates q3.l_2.Y again at that moment.
        switch (this.mode) {
            case 0: {
                final Set copy = q3.l_2.Y(this.selectedUuids);

                this.onResult.accept(copy);
                return B_2.a;
            }
            default: {
                final Set copy = q3.l_2.Y(this.selectedUuids);

                this.onResult.accept(copy);
                return B_2.a;
            }
        }
    }
}
