/*
 * Passes the fixed label "Guardar" to A4_2.b as the body of a row-scoped button lambda, and
 * exposes it through one shared INSTANCE.
 */
package app.pelteno;

import D3.k_2;

import H.A4_2;

import K.n_2;
import K.r_2;

import app.util.B_2;

import s.W_2;

public final class SaveButtonContent implements C3.f_2 {
    public static final SaveButtonContent INSTANCE = new SaveButtonContent();

    @Override
    public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        W_2 rowScope = (W_2) scopeArg;
        n_2 composer = (n_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        k_2.f(rowScope, "$this$TextButton");
        // A4_2.b runs unless (changed & 17) equals 16 and x() returns true, in which case L() is
        // called instead. For example, changed 16 with x() true skips the call, while changed 17
        // always draws it.
        if ((intValue & 17) != 16 || !((r_2) composer).x()) {
            A4_2.b("Guardar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        } else {
            ((r_2) composer).L();
        }
        return B_2.a;
    }
}
