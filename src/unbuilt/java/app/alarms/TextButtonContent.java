/*
 * Two shared instances each pass one fixed label text to A4_2.b. invoke casts its three arguments
 * to a W_2 scope, a composer and a Number. It chooses the text from variant: 0 gives the first
 * label, and any other value gives the second. Both cases return B_2.a.
 */
package app.alarms;

import D3.k_2;

import H.A4_2;

import K.n_2;
import K.r_2;

import app.util.B_2;

import s.W_2;

public final class TextButtonContent implements C3.f_2 {
    public static final TextButtonContent CONTINUE_BUTTON;
    public static final TextButtonContent NOT_NOW_BUTTON;
    public final int variant;

    static {
        CONTINUE_BUTTON = new TextButtonContent( 0 );
        NOT_NOW_BUTTON = new TextButtonContent( 1 );
    }

    public TextButtonContent(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        String text;
        // CONTINUE_BUTTON holds 0. NOT_NOW_BUTTON, like any value other than 0, falls to the
        // default case.
        switch (variant) {
            case 0: {
                W_2 $this$TextButton = (W_2)scopeArg;
                n_2 $composer = (n_2)composerArg;
                int $changed = ((Number)changedArg).intValue();
                k_2.f( $this$TextButton , "$this$TextButton" );
                // The mask 17 keeps bits 0 and 4. Only a result of exactly 16 lets x() decide. For
                // example, 16 or 48 give 16, since 48 & 17 = 16. A $changed of 17 gives 17 and
                // passes the text without consulting x().
                if ( ($changed & 17) != 16 || !((r_2)$composer).x() ) {
                    text = "Continuar";
                    A4_2.b( text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070 );
                } else {
                    ((r_2)$composer).L();
                }

                return B_2.a;
            }
            default: {
                W_2 $this$TextButton = (W_2)scopeArg;
                n_2 $composer = (n_2)composerArg;
                int $changed = ((Number)changedArg).intValue();
                k_2.f( $this$TextButton , "$this$TextButton" );
                if ( ($changed & 17) != 16 || !((r_2)$composer).x() ) {
                    text = "Agora não";
                    A4_2.b( text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070 );
                } else {
                    ((r_2)$composer).L();
                }

                return B_2.a;
            }
        }
    }
}
