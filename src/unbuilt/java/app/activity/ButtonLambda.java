/*
 * Holds three stateless button-content bodies selected by id, each rendering a single text label
 * inside a button scope and skipping recomposition when possible; ButtonComposables wraps the
 * ACCEPT, REJECT and SAVE instances.
 */
package app.activity;

import app.functional.TriFunction;
import app.util.Unit;

import internal.Intrinsics;
import layout.Scaffold;
import material.TextKt;
import runtime.Composer;
import runtime.ComposerImpl;

public final class ButtonLambda implements TriFunction {
    public static final ButtonLambda ACCEPT = new ButtonLambda(0);
    public static final ButtonLambda REJECT = new ButtonLambda(1);
    public static final ButtonLambda SAVE = new ButtonLambda(2);
    public final int id;

    public ButtonLambda(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object scaffold, Object composer, Object integer) {
        Scaffold scaffold2 = (Scaffold) scaffold;
        Composer composer2 = (Composer) composer;
        // The third argument is the change-flag int that drives the skip checks below.
        int intValue = ((Number) integer).intValue();
        // The id set in the constructor picks one of three labels; no other state is read.
        switch (this.id) {
            case 0:
                Intrinsics.checkParameter(scaffold2, "$this$FilledTonalButton");
                // Draws unless flags & 17 equals 16 and the composer is skipping: flags 16 give 16
                // and may skip, while flags 17 give 17 and always draw.
                if ((intValue & 17) != 16 || !((ComposerImpl) composer2).isSkipping()) {
                    TextKt.text("Aceitar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer2, 6, 0, 131070);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkParameter(scaffold2, "$this$TextButton");
                if ((intValue & 17) != 16 || !((ComposerImpl) composer2).isSkipping()) {
                    TextKt.text("Rejeitar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer2, 6, 0, 131070);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Any id other than 0 or 1 lands here, so it renders the save label.
            default:
                Intrinsics.checkParameter(scaffold2, "$this$FilledTonalButton");
                if ((intValue & 17) != 16 || !((ComposerImpl) composer2).isSkipping()) {
                    TextKt.text("Guardar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer2, 6, 0, 131070);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
