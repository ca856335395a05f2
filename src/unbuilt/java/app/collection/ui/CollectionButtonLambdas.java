/*
 * Supplies the labels for three text-button slots as shared function objects, one per index.
 * invoke reads index and casts its arguments to the scaffold, composer and change-flag types. It
 * then either calls the composer's L() or emits a single A4_2.b label. Index 1 renders "Apagar";
 * index 0 and every other index render "Cancelar".
 */
package app.collection.ui;

import H.A4_2;
import H.G0_2;
import H.I0_2;

import app.util.B_2;

import s.W_2;

public final class CollectionButtonLambdas implements C3.f_2 {
    public static final CollectionButtonLambdas CANCEL_BUTTON;
    public static final CollectionButtonLambdas DEFAULT_BUTTON;
    public static final CollectionButtonLambdas DELETE_BUTTON;
    public final int index;

    static {
        CANCEL_BUTTON = new CollectionButtonLambdas(0);
        DELETE_BUTTON = new CollectionButtonLambdas(1);
        DEFAULT_BUTTON = new CollectionButtonLambdas(2);
    }

    public CollectionButtonLambdas(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object composerObj, Object changedObj) {
        int i = this.index;
        W_2 scaffold = (W_2) obj;
        if (i != 0) {
            if (i != 1) {
                K.n_2 composer = (K.n_2) composerObj;
                int intValue = ((Number) changedObj).intValue();
                D3.k_2.f(scaffold, "$this$TextButton");
                // Only L() runs when the bits masked by 17 read exactly 16 and x() is true. For
                // example, changed values of 16 or 18 can take that path, but 17 always emits the
                // label.
                if ((intValue & 17) == 16 && ((K.r_2) composer).x()) {
                    ((K.r_2) composer).L();
                } else {
                    A4_2.b("Cancelar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
            } else {
                K.n_2 composer2 = (K.n_2) composerObj;
                int intValue2 = ((Number) changedObj).intValue();
                D3.k_2.f(scaffold, "$this$TextButton");
                if ((intValue2 & 17) == 16 && ((K.r_2) composer2).x()) {
                    ((K.r_2) composer2).L();
                } else {
                    // Unlike the Cancelar labels, the third argument here is field w of what
                    // composer2.k(I0_2.a) returns, and the final mask is 131066 instead of 131070.
                    A4_2.b("Apagar", null, ((G0_2) ((K.r_2) composer2).k(I0_2.a)).w, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131066);
                }
            }
            return B_2.a;
        }
        K.n_2 composer3 = (K.n_2) composerObj;
        int intValue3 = ((Number) changedObj).intValue();
        D3.k_2.f(scaffold, "$this$TextButton");
        if ((intValue3 & 17) == 16 && ((K.r_2) composer3).x()) {
            ((K.r_2) composer3).L();
        } else {
            A4_2.b("Cancelar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
        }
        return B_2.a;
    }
}
