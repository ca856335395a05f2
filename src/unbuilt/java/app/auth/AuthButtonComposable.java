/*
 * Supplies the content lambdas for four authentication buttons as one TriFunction class, where a
 * constant index picks the label that is drawn. Each shared instance is handed to a button as its
 * content. invoke receives the button's receiver scope, the Composer and an int of change flags,
 * then either tells the composer to skip the group or emits one Text call with a fixed Portuguese
 * label. Every branch returns Unit.INSTANCE, and any index other than 0 to 2 falls through to the
 * Google label.
 */
package app.auth;

import text.TextKt;

import runtime.Intrinsics;

import app.util.Unit;

import app.functional.TriFunction;

import composition.Composer;
import composition.ComposerImpl;

import layout.Scaffold;

public final class AuthButtonComposable implements TriFunction {
    /**
     * Shared instances, one per label; indexes 0 to 3 match the switch cases in invoke, so
     * renumbering them changes which text each button shows.
     */
    public static final AuthButtonComposable saveButton = new AuthButtonComposable(0);
    public static final AuthButtonComposable cancelButton = new AuthButtonComposable(1);
    public static final AuthButtonComposable forgotPasswordButton = new AuthButtonComposable(2);
    public static final AuthButtonComposable continueWithGoogleButton = new AuthButtonComposable(3);

    public final int index;

    /**
     * Any int is accepted; values other than 0, 1 and 2 all render the Google label through the
     * default branch.
     */
    public AuthButtonComposable(int index) {
        this.index = index;
    }

    /**
     * arg1 must be a Scaffold, arg2 a ComposerImpl and arg3 a Number, otherwise a cast throws
     * ClassCastException before anything is drawn.
     */
    public Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (this.index) {
            case 0: {
                Scaffold scope = (Scaffold) arg1;
                Composer composer = (Composer) arg2;
                int bits = ((Number) arg3).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                // Skips only when bit 0x10 is set, bit 0x1 is clear and the composer reports
                // skipping: flags 16 with a skipping composer jump to the group end, while flags
                // 17 or 0 always draw the text.
                if ((bits & 0x11) == 16 && ((ComposerImpl) composer).isSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    TextKt.Text("Guardar", null, 0L, 0L, null, null,
                            null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null,
                            composer, 6, 0, 131070);
                }
                // Returned on both paths, so the caller cannot tell from the result whether the
                // text was emitted.
                return Unit.INSTANCE;
            }
            case 1: {
                Scaffold scope = (Scaffold) arg1;
                Composer composer = (Composer) arg2;
                int bits = ((Number) arg3).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((bits & 0x11) == 16 && ((ComposerImpl) composer).isSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    TextKt.Text("Cancelar", null, 0L, 0L, null, null,
                            null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null,
                            composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Scaffold scope = (Scaffold) arg1;
                Composer composer = (Composer) arg2;
                int bits = ((Number) arg3).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((bits & 0x11) == 16 && ((ComposerImpl) composer).isSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    TextKt.Text("Esqueci-me da palavra-passe", null, 0L, 0L, null, null,
                            null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null,
                            composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            default: { // 3
                Scaffold scope = (Scaffold) arg1;
                Composer composer = (Composer) arg2;
                int bits = ((Number) arg3).intValue();
                // Unlike the other three branches, this one names its receiver for an
                // OutlinedButton in the null check.
                Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
                if ((bits & 0x11) == 16 && ((ComposerImpl) composer).isSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    TextKt.Text("Continuar com Google", null, 0L, 0L, null, null,
                            null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null,
                            composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
