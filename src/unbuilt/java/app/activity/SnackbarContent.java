/*
 * Every branch, whatever kind is, does the same thing with host: if (flags & 3) is 2 and x is true
 * it calls L, else it passes host to Y1_2.k. kind therefore changes nothing in the output. Flags 2
 * and 6 both mask to 2 and may skip, while 3 masks to 3 and always draws.
 */
package app.activity;

import H.Y1_2;
import H.SnackbarHostState;

import K.Composer;
import K.ComposerImpl;

public final class SnackbarContent implements C3.e_2 {

    public final int kind;

    public final SnackbarHostState host;

    /**
     * The arguments come in the order hostState, kind, the reverse of the field order.
     */
    public SnackbarContent(SnackbarHostState hostState, int kind) {
        this.kind = kind;
        this.host = hostState;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        // Kinds 0 to 4 each have a branch that runs the same calls as the fallback at the end.
        if (kind == 0) {
            Composer composer = (Composer) o;
            if ((3 & ((Number) o2).intValue()) == 2 && ((ComposerImpl) composer).x()) {
                ((ComposerImpl) composer).L();
            } else {
                Y1_2.k(this.host, null, null, composer, 6);
            }
            return app.util.Unit.a;
        }
        if (kind == 1) {
            Composer composer2 = (Composer) o;
            if ((3 & ((Number) o2).intValue()) == 2 && ((ComposerImpl) composer2).x()) {
                ((ComposerImpl) composer2).L();
            } else {
                Y1_2.k(this.host, null, null, composer2, 6);
            }
            return app.util.Unit.a;
        }
        if (kind == 2) {
            Composer composer3 = (Composer) o;
            if ((3 & ((Number) o2).intValue()) == 2 && ((ComposerImpl) composer3).x()) {
                ((ComposerImpl) composer3).L();
            } else {
                Y1_2.k(this.host, null, null, composer3, 6);
            }
            return app.util.Unit.a;
        }
        if (kind == 3) {
            Composer composer4 = (Composer) o;
            if ((((Number) o2).intValue() & 3) == 2 && ((ComposerImpl) composer4).x()) {
                ((ComposerImpl) composer4).L();
            } else {
                Y1_2.k(this.host, null, null, composer4, 6);
            }
            return app.util.Unit.a;
        }
        if (kind == 4) {
            Composer composer5 = (Composer) o;
            if ((3 & ((Number) o2).intValue()) == 2 && ((ComposerImpl) composer5).x()) {
                ((ComposerImpl) composer5).L();
            } else {
                Y1_2.k(this.host, null, null, composer5, 6);
            }
            return app.util.Unit.a;
        }
        // Any kind other than 0 to 4 ends here, with the same calls as the branches above.
        Composer composer6 = (Composer) o;
        if ((((Number) o2).intValue() & 3) == 2 && ((ComposerImpl) composer6).x()) {
            ((ComposerImpl) composer6).L();
        } else {
            Y1_2.k(this.host, null, null, composer6, 6);
        }
        return app.util.Unit.a;
    }
}
