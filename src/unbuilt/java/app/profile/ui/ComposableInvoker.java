/*
 * Adapts one of four composable functions to the two-argument BiFunction shape, so that a single
 * class can stand in for PhraseHeader, ItemRow, StoryItem or StateRow. invoke takes the composer
 * from p1 and casts p2 to Integer. It then calls the target chosen by mode, passing first and
 * second cast to that target's parameter types. The target also receives changedFlags with its
 * lowest bit forced on, passed through K.e_2.Y.
 */
package app.profile.ui;

import K.n_2;

import W.q;

import components.ComponentsKt;

import app.functional.BiFunction;
import app.functional.ResultSupplier;

import items.ItemState;

import app.util.B_2;

import app.data.db.PhraseUiKt;

import pt.miguel.dailymessages.net.StoryDto;

import sections.SectionsKt;

import states.ScreenState;

import app.message.MessageUi;

public final class ComposableInvoker implements BiFunction {
    /**
     * 0 calls PhraseHeader, 1 ItemRow and 2 StoryItem; any other value calls StateRow. first and
     * second must match the chosen target's types, or the casts throw ClassCastException.
     */
    public final int mode;
    public final Object first;
    public final Object second;
    public final int changedFlags;

    public ComposableInvoker(int changedFlags, int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        final int mode = this.mode;
        final n_2 composer = (n_2) p1;
        final Integer changed = (Integer) p2;
        switch (mode) {
            case 0: {
                changed.intValue();
                // Example: changedFlags 6 becomes 6 | 1 = 7 before K.e_2.Y, while 7 stays 7. The
                // field itself is never changed.
                final int flags = K.e_2.Y(this.changedFlags | 1);
                PhraseUiKt.PhraseHeader((String) this.first, (q) this.second, composer, flags);
                return B_2.a;
            }
            case 1: {
                changed.intValue();
                final int flags = K.e_2.Y(this.changedFlags | 1);
                SectionsKt.ItemRow((ResultSupplier) this.first, (ItemState) this.second, composer, flags);
                return B_2.a;
            }
            case 2: {
                changed.intValue();
                final int flags = K.e_2.Y(this.changedFlags | 1);
                MessageUi.StoryItem((StoryDto) this.first, (ResultSupplier) this.second, composer, flags);
                return B_2.a;
            }
            default: {
                changed.intValue();
                final int flags = K.e_2.Y(this.changedFlags | 1);
                ComponentsKt.StateRow((ResultSupplier) this.first, (ScreenState) this.second, composer, flags);
                return B_2.a;
            }
        }
    }
}
