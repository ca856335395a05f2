/*
 * Lets the composition call ConfirmDialog again with the enabled flag, title, confirm action and
 * content it was first given. The call goes through a two-argument invoke that receives a Composer
 * and an integer. The captured changed flags are reused with bit one set and passed through
 * ComposeUpdater.updateChangedFlags before each call.
 */
package app.auth;

import app.util.Unit;

import compose.ComposeUpdater;
import compose.Composer;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import dialogs.ConfirmDialogKt;

// Recomposition entry that calls the dialog again with its captured arguments.
public final class ComposableWrapper implements Function2 {
    /**
     * Holds the flags from the first call; invoke ORs in 1 before updating them.
     */
    public final int $changed;
    public final Function1 $content;
    public final boolean $enabled;
    public final Function0 $onConfirm;
    public final String $title;

    public ComposableWrapper(boolean z, String str, Function0 onConfirm, Function1 content, int i) {
        this.$enabled = z;
        this.$title = str;
        this.$onConfirm = onConfirm;
        this.$content = content;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The integer argument is unboxed but has no effect; only the captured flags reach the
        // dialog.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // For example, captured flags 0 become 0 | 1 = 1 before updateChangedFlags, and flags that
        // are already odd are left as they are by the OR.
        int updatedFlags = ComposeUpdater.updateChangedFlags(this.$changed | 1);
        ConfirmDialogKt.ConfirmDialog(this.$enabled, this.$title, this.$onConfirm, this.$content, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
