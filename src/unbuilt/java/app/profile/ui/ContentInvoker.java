/*
 * Captures every argument of PhraseCard so the call can be replayed later as a BiFunction that
 * takes only a composer and an Integer. invoke casts the Integer without passing it on. It ORs 1
 * into changedFlags before K.e_2.Y, and it forwards otherFlags to PhraseCard exactly as stored.
 */
package app.profile.ui;

import app.data.db.PhraseUiKt;

import app.functional.BiFunction;
import app.functional.ResultSupplier;

import app.util.B_2;

import K.n_2;

import W.q;

public final class ContentInvoker implements BiFunction {
    public final String title;

    public final String subtitle;

    public final q modifier;

    public final String label;

    public final String placeholder;

    public final boolean enabled;

    public final boolean visible;

    public final ResultSupplier onClick;

    public final int changedFlags;

    /**
     * Passed to PhraseCard unchanged, unlike changedFlags, which gets its lowest bit set first.
     */
    public final int otherFlags;

    public ContentInvoker(String title, String subtitle, q modifier, String label,
                          String placeholder, boolean enabled, boolean visible, ResultSupplier onClick,
                          int changedFlags, int otherFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.label = label;
        this.placeholder = placeholder;
        this.enabled = enabled;
        this.visible = visible;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.otherFlags = otherFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        final var composer = (n_2) p1;
        ((Integer) p2).intValue();

        // Example: changedFlags 0x10 becomes 0x11 before K.e_2.Y. The stored field keeps 0x10, so
        // repeated calls give the same value.
        final int changed = K.e_2.Y(this.changedFlags | 0x1);

        PhraseUiKt.PhraseCard(title, subtitle, modifier, label, placeholder, enabled, visible, onClick, composer, changed, otherFlags);

        return B_2.a;
    }
}
