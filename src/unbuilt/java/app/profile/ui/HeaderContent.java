/*
 * Draws a fixed header label as a BiFunction, with p1 as the composer and p2 as a Number of flags.
 * Mode 0 shows "Nova coleção" and any other mode shows "Procurar". The two shared instances are
 * built in the static block and wrapped in a_2 objects by DialogButtons and SearchComposables.
 */
package app.profile.ui;

import H.A4_2;

import K.n_2;
import K.r_2;

import app.functional.BiFunction;

import app.util.B_2;

public final class HeaderContent implements BiFunction {
    public final int mode;
    public static final HeaderContent newCollectionHeader;
    public static final HeaderContent searchHeader;

    static {
        newCollectionHeader = new HeaderContent(0);
        searchHeader = new HeaderContent(1);
    }

    public HeaderContent(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0: {
                final var composer = (n_2) p1;
                final var changed = (Number) p2;
                // Unlike DialogButtonContent, the mask here is 3. L() runs and the text is skipped
                // only when changed & 3 is 2 and composer.x() is true. For example, 6 & 3 = 2 goes
                // on to check x(), while 7 & 3 = 3 draws the text directly.
                if ((changed.intValue() & 3) == 2) {
                    if (((r_2) composer).x()) {
                        ((r_2) composer).L();

                        return B_2.a;
                    }
                }


                A4_2.b("Nova coleção", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0x6, 0x0, 0x1FFFE);

                return B_2.a;
            }
            default: {
                var composer = (n_2) p1;
                var changed = (Number) p2;
                if ((changed.intValue() & 3) == 2) {
                    if (((r_2) composer).x()) {
                        ((r_2) composer).L();

                        return B_2.a;
                    }
                }


                A4_2.b("Procurar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0x6, 0x0, 0x1FFFE);

                return B_2.a;
            }
        }
    }
}
