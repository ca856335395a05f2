/*
 * Wraps either Label or ToggleSection as a BiFunction, and the constructor used decides which. The
 * String/q constructor sets mode 0 for Label; the ResultSupplier/a_2 constructor sets mode 1 for
 * ToggleSection. content and modifier are typed Object so both shapes fit in the same fields, and
 * invoke casts them back according to mode.
 */
package app.profile.ui;

import app.functional.BiFunction;
import app.functional.ResultSupplier;

import labels.LabelsKt;

import app.util.B_2;

import K.n_2;

import W.q;

import S.a_2;

import sections.SectionsKt;

public final class ComposableWrapper implements BiFunction {
    public final int mode;
    public final Object content;
    public final Object modifier;
    public final boolean enabled;
    public final int changedFlags;

    public ComposableWrapper(boolean enabled, ResultSupplier content, a_2 lambda, int changedFlags) {
        this.mode = 1;
        this.enabled = enabled;
        this.content = content;
        this.modifier = lambda;
        this.changedFlags = changedFlags;
    }

    public ComposableWrapper(String content, q modifier, boolean enabled, int changedFlags) {
        this.mode = 0;
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        final n_2 composer = (n_2) arg0;
        int c;
        // mode is set only by the two constructors, so the default branch runs only for mode 1.
        // Its casts hold only for objects built with the ResultSupplier/a_2 constructor.
        switch (this.mode) {
            case 0: {
                ((Integer) arg1).intValue();
                // The lowest bit of changedFlags is set before K.e_2.Y; for example, 4 becomes 5.
                c = K.e_2.Y(this.changedFlags | 1);
                LabelsKt.Label((String) this.content, (q) this.modifier, this.enabled, composer, c);
                return B_2.a;
            }
            default: {
                ((Integer) arg1).intValue();
                c = K.e_2.Y(this.changedFlags | 1);
                SectionsKt.ToggleSection(this.enabled, (ResultSupplier) this.content, (a_2) this.modifier, composer, c);
                return B_2.a;
            }
        }
    }
}
