/*
 * Packs two captured objects and two int flags so that a two-argument callback can forward to one
 * of two composable functions, chosen by kind. Kind 0 calls AppNavHostKt.appNavHostUpdate with
 * first and second cast to Y_2 and a_2. Any other kind calls
 * DailyPhraseWidget.forwardWidgetContent with a widget and a String. Both calls receive the stored
 * changed and changedMask first, then the composer and the int supplied at call time.
 */
package pt.miguel.dailymessages.ui.navigation;

import C3.a_2;
import C3.e_2;

import K.n_2;

import R3.Y_2;

import pt.miguel.dailymessages.widget.DailyPhraseWidget;

public final class NavBiFunctionAdapter implements e_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changed;
    public final int changedMask;

    public NavBiFunctionAdapter(
        final Object first,
        final Object second,
        final int changed,
        final int changedMask,
        final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(final Object lhs, final Object rhs) {
        switch (this.kind) {
            case 0: {
                final var composer = (n_2)lhs;
                // Unboxing rhs throws NullPointerException on null and ClassCastException on a
                // non-Integer.
                final int changed = (Integer)rhs;
                return AppNavHostKt.appNavHostUpdate(
                    (Y_2)this.first,
                    (a_2)this.second,
                    this.changed,
                    this.changedMask,
                    composer,
                    changed);
            }
            // Every kind other than 0 lands here, not only 1, so first must be a DailyPhraseWidget
            // and second a String.
            default: {
                final var composer = (n_2)lhs;
                final int changed = (Integer)rhs;
                return DailyPhraseWidget.forwardWidgetContent(
                    (DailyPhraseWidget)this.first,
                    (String)this.second,
                    this.changed,
                    this.changedMask,
                    composer,
                    changed);
            }
        }
    }
}
