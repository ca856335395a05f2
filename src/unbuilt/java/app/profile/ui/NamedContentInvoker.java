/*
 * Captures the arguments of StyledLabel so the call can be made later as a BiFunction of composer
 * and Integer. changedFlags gets its lowest bit set before K.e_2.Y, and defaultFlags passes
 * through unchanged.
 */
package app.profile.ui;

import app.functional.BiFunction;

import labels.LabelsKt;

import app.util.B_2;

import K.n_2;

import W.q;

import t0.K_2;

public final class NamedContentInvoker implements BiFunction {
    public final String text;

    public final q modifier;

    public final K_2 shape;

    public final boolean enabled;

    public final int changedFlags;

    public final int defaultFlags;

    public NamedContentInvoker(String text, q modifier, K_2 shape, boolean enabled,
                               int changedFlags, int defaultFlags) {
        this.text = text;
        this.modifier = modifier;
        this.shape = shape;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        final var composer = (n_2) p1;
        ((Integer) p2).intValue();

        // Example: changedFlags 8 becomes 9, and 9 stays 9.
        final int changed = K.e_2.Y(this.changedFlags | 0x1);

        LabelsKt.StyledLabel(text, modifier, shape, enabled, composer, changed, defaultFlags);

        return B_2.a;
    }
}
