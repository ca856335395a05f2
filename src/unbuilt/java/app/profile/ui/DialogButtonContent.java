/*
 * Supplies button label content as TriFunction lambdas: each of four shared instances draws one
 * fixed text through A4_2.b. p2 is the composer and p3 a Number of flags. The instances are
 * created once in the static block. DialogButtons and SearchComposables wrap them in a_2 objects,
 * so edits here change every dialog that uses those wrappers.
 */
package app.profile.ui;

import H.A4_2;

import K.n_2;
import K.r_2;

import app.functional.TriFunction;

import app.util.B_2;

import s.W_2;

public final class DialogButtonContent implements TriFunction {
    /**
     * 0 draws "Criar", 1 draws "Cancelar", 2 draws "Guardar", and any other value draws
     * "Cancelar".
     */
    public final int mode;
    public static final DialogButtonContent createButton;
    public static final DialogButtonContent cancelButton;
    public static final DialogButtonContent saveButton;
    /**
     * Draws the same text as cancelButton but is a separate instance; SearchComposables wraps it
     * as searchButton.
     */
    public static final DialogButtonContent fallbackCancelButton;

    static {
        createButton = new DialogButtonContent(0);
        cancelButton = new DialogButtonContent(1);
        saveButton = new DialogButtonContent(2);
        fallbackCancelButton = new DialogButtonContent(3);
    }

    public DialogButtonContent(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.mode) {
            case 0: {
                final var rowScope = (W_2) p1;
                final var composer = (n_2) p2;
                final var changed = (Number) p3;

                // Only when changed & 17 equals 16 and composer.x() is true does L() run and the
                // label get skipped. Example: 16 & 17 = 16 goes on to check x(), while 17 & 17 =
                // 17 and 0 & 17 = 0 go straight to drawing.
                if ((changed.intValue() & 17) == 16) {
                    if (((r_2) composer).x()) {
                        ((r_2) composer).L();
                        return B_2.a;
                    }
                }

                // Only the text and the composer vary. Every other argument is the same fixed
                // constant in all four branches, so a styling change must be repeated in each
                // branch.
                A4_2.b("Criar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0x6, 0x0, 0x1FFFE);
                return B_2.a;
            }
            case 1: {
                final var rowScope = (W_2) p1;
                final var composer = (n_2) p2;
                final var changed = (Number) p3;

                if ((changed.intValue() & 17) == 16) {
                    if (((r_2) composer).x()) {
                        ((r_2) composer).L();
                        return B_2.a;
                    }
                }

                A4_2.b("Cancelar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0x6, 0x0, 0x1FFFE);
                return B_2.a;
            }
            case 2: {
                final var rowScope = (W_2) p1;
                final var composer = (n_2) p2;
                final var changed = (Number) p3;

                if ((changed.intValue() & 17) == 16) {
                    if (((r_2) composer).x()) {
                        ((r_2) composer).L();
                        return B_2.a;
                    }
                }

                A4_2.b("Guardar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0x6, 0x0, 0x1FFFE);
                return B_2.a;
            }
            default: {
                final var rowScope = (W_2) p1;
                final var composer = (n_2) p2;
                final var changed = (Number) p3;

                if ((changed.intValue() & 17) == 16) {
                    if (((r_2) composer).x()) {
                        ((r_2) composer).L();
                        return B_2.a;
                    }
                }

                A4_2.b("Cancelar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0x6, 0x0, 0x1FFFE);
                return B_2.a;
            }
        }
    }
}
