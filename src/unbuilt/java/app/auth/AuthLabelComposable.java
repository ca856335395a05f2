/*
 * Supplies the composable content for eleven text labels on the authentication screens, with one
 * shared BiFunction instance per label. invoke takes the Composer and an int of change flags, and
 * has no receiver scope. It either skips the current group or emits one Text call with a fixed
 * Portuguese string chosen by index. The instances carry no state but their index, so the same
 * object can be reused as content in many places, and every branch returns Unit.INSTANCE.
 */
package app.auth;

import text.TextKt;

import app.util.Unit;

import app.functional.BiFunction;

import composition.Composer;
import composition.ComposerImpl;

public final class AuthLabelComposable implements BiFunction {
    /**
     * Indexes 0 to 10 map one to one onto the switch cases in invoke; adding a label needs both a
     * new constant and a new case placed before the default.
     */
    public static final AuthLabelComposable loginLabel = new AuthLabelComposable(0);
    public static final AuthLabelComposable newPasswordLabel = new AuthLabelComposable(1);
    /**
     * Draws the same text as newPasswordLabel; the two differ only by index, so editing one case
     * leaves the other unchanged.
     */
    public static final AuthLabelComposable newPasswordTitle = new AuthLabelComposable(2);
    public static final AuthLabelComposable passwordMismatchText = new AuthLabelComposable(3);
    public static final AuthLabelComposable repeatLabel = new AuthLabelComposable(4);
    public static final AuthLabelComposable createAccountLabel = new AuthLabelComposable(5);
    public static final AuthLabelComposable inviteCodeLabel = new AuthLabelComposable(6);
    public static final AuthLabelComposable inviteEmailNotice = new AuthLabelComposable(7);
    public static final AuthLabelComposable displayNameLabel = new AuthLabelComposable(8);
    public static final AuthLabelComposable emailLabel = new AuthLabelComposable(9);
    public static final AuthLabelComposable passwordLabel = new AuthLabelComposable(10);

    /**
     * Fixed at construction and read on every invoke to choose the case.
     */
    public final int index;

    /**
     * No range check: negative or large values render the password label.
     */
    public AuthLabelComposable(int index) {
        this.index = index;
    }

    /**
     * arg1 must be a ComposerImpl and arg2 a Number; a wrong type throws ClassCastException from
     * the cast.
     */
    public Object invoke(Object arg1, Object arg2) {
        switch (this.index) {
            case 0: {
                Composer composer = (Composer) arg1;
                // The low two flag bits decide skipping: flags 2 with a skipping composer jump to
                // the group end, while flags 0, 1 or 3 always emit the text, since masking them
                // with 3 never gives 2.
                if ((((Number) arg2).intValue() & 3) == 2 && ((ComposerImpl) composer).isSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // Only the first argument varies between cases; the remaining arguments, the
                    // composer and the trailing ints 6, 0 and 131070 are identical in all eleven
                    // branches, so a styling change must be repeated in each.
                    TextKt.Text("Entrar", null, 0L, 0L, null, null,
                            null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null,
                            composer, 6, 0, 131070);
                }
                // Returned on both paths, so the caller gets the same result whether or not the
                // text was emitted.
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) arg1;
                if ((((Number) arg2).intValue() & 3) == 2 && ((ComposerImpl) composer).isSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    TextKt.Text("Nova palavra-passe", null, 0L, 0L, null, null,
                            null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null,
                            composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) arg1;
                if ((((Number) arg2).intValue() & 3) == 2 && ((ComposerImpl) composer).isSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // Duplicate of case 1's string; both must be edited to change the wording
                    // everywhere.
                    TextKt.Text("Nova palavra-passe", null, 0L, 0L, null, null,
                            null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null,
                            composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) arg1;
                if ((((Number) arg2).intValue() & 3) == 2 && ((ComposerImpl) composer).isSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // A message sentence with a trailing period and accented characters, passed as
                    // a literal with no formatting or resource lookup.
                    TextKt.Text("As palavras-passe não coincidem.", null, 0L, 0L, null, null,
                            null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null,
                            composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) arg1;
                if ((((Number) arg2).intValue() & 3) == 2 && ((ComposerImpl) composer).isSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    TextKt.Text("Repetir", null, 0L, 0L, null, null,
                            null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null,
                            composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) arg1;
                if ((((Number) arg2).intValue() & 3) == 2 && ((ComposerImpl) composer).isSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    TextKt.Text("Criar conta", null, 0L, 0L, null, null,
                            null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null,
                            composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) arg1;
                if ((((Number) arg2).intValue() & 3) == 2 && ((ComposerImpl) composer).isSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    TextKt.Text("Código de convite", null, 0L, 0L, null, null,
                            null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null,
                            composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) arg1;
                if ((((Number) arg2).intValue() & 3) == 2 && ((ComposerImpl) composer).isSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // The longest string here, two full sentences in a single Text call.
                    TextKt.Text("Está no email do convite. A comunidade é fechada.", null, 0L, 0L, null, null,
                            null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null,
                            composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) arg1;
                if ((((Number) arg2).intValue() & 3) == 2 && ((ComposerImpl) composer).isSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    TextKt.Text("Nome a mostrar", null, 0L, 0L, null, null,
                            null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null,
                            composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) arg1;
                if ((((Number) arg2).intValue() & 3) == 2 && ((ComposerImpl) composer).isSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    TextKt.Text("Email", null, 0L, 0L, null, null,
                            null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null,
                            composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Catches index 10 and every index not matched above, so an unexpected index shows the
            // password label instead of failing.
            default: { // 10
                Composer composer = (Composer) arg1;
                if ((((Number) arg2).intValue() & 3) == 2 && ((ComposerImpl) composer).isSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    TextKt.Text("Palavra-passe", null, 0L, 0L, null, null,
                            null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null,
                            composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
