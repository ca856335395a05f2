/*
 * Two shared instances pass a fixed text to A4_2.b together with the composer. invoke picks the
 * first string when variant is 0 and the second string for any other variant. Every other argument
 * is a constant, and both paths return B_2.a.
 */
package app.alarms;

import H.A4_2;

import K.n_2;
import K.r_2;

import app.util.B_2;

public final class PermissionPromptContent implements C3.e_2 {
    public static final PermissionPromptContent TITLE_CONTENT;
    public static final PermissionPromptContent DESCRIPTION_CONTENT;
    public final int variant;

    static {
        TITLE_CONTENT = new PermissionPromptContent( 0 );
        DESCRIPTION_CONTENT = new PermissionPromptContent( 1 );
    }

    public PermissionPromptContent(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        String text;
        // Only 0 selects the first text. DESCRIPTION_CONTENT, and any other variant value, takes
        // the second branch.
        if ( variant == 0 ) {
            n_2 $composer = (n_2)composerArg;
            int $changed = ((Number)changedArg).intValue();
            // The else path is taken only when the low two bits of $changed equal 2 and x() on the
            // composer returns true. For example, $changed 6 gives 6 & 3 = 2, so x() decides. A
            // $changed of 5 gives 1, so the text is passed without consulting x().
            if ( ($changed & 3) != 2 || !((r_2)$composer).x() ) {
                text = "Receber as frases";
                A4_2.b( text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070 );
            } else {
                ((r_2)$composer).L();
            }
        } else {
            n_2 $composer = (n_2)composerArg;
            int $changed = ((Number)changedArg).intValue();
            if ( ($changed & 3) != 2 || !((r_2)$composer).x() ) {
                text = "A app envia-te as tuas frases nos horários que escolheres. Para isso precisa de autorização para mostrar notificações.";
                A4_2.b( text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070 );
            } else {
                ((r_2)$composer).L();
            }
        }

        return B_2.a;
    }
}
