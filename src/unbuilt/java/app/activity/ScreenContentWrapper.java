/*
 * Stores one screen composable's arguments and change flags so a later call with a Composer and an
 * Integer can repeat that call. The constructor captures three untyped arguments, the flags and a
 * kind. invoke casts the arguments to the types the chosen composable expects and forwards them
 * with adjusted flags. A value stored under the wrong kind is not caught until invoke runs, when
 * it fails a cast.
 */
package app.activity;

import runtime.Composer;
import runtime.ComposeUpdater;

import app.auth.AuthViewModel;
import app.collection.ui.CollectionViewModel;
import app.data.db.PhraseUiKt;
import app.functional.BiFunction;
import app.functional.Consumer;
import app.functional.ResultSupplier;
import app.message.MessageUi;
import app.message.MessageViewModel;
import app.util.NavCallbacks;
import app.util.Unit;

import authui.AuthScreenKt;

import lists.ListScreenKt;

import java.util.List;

import items.ListItemsKt;

import pt.miguel.dailymessages.net.InviteDto;

import layout.PaddingValues;

import app.collection.ui.CollectionsKt;

/**
 * Re-invokes one screen composable with the arguments and flags captured when it was first called.
 * Kinds 0 to 4 are listed, and any other kind renders MessageScreen.
 */
public final class ScreenContentWrapper implements BiFunction {
    public final int kind;
    /**
     * first, second and third are passed to each composable in this same order. Only their types
     * change with kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * These are the change flags from the original call. invoke ORs in 1 and runs them through
     * updateChangedFlags before forwarding them.
     */
    public final int flags;

    /**
     * Kind is not checked here, so any int is accepted. Kinds outside 0 to 4 fall to the
     * MessageScreen branch.
     */
    public ScreenContentWrapper(final Object first, final Object second, final Object third, final int flags, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        // The Composer cast comes before the switch, so a non-Composer argument fails for every
        // kind.
        final Composer composer = (Composer) o;
        // This cast accepts null. The branches then throw when they dereference it with getClass
        // or intValue.
        final Integer n = (Integer) o2;
        switch (kind) {
            default: {
                // Only the Integer's presence is checked. A null argument throws here, and its
                // value is never used.
                n.getClass();
                // Bit 0 is always set before the flags are passed on, so a restarted call is
                // treated as forced even if the stored arguments compare equal.
                final int updateChangedFlags = ComposeUpdater.updateChangedFlags(this.flags | 0x1);
                MessageUi.MessageScreen((String) this.first, (ResultSupplier) this.second, (MessageViewModel) this.third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                n.getClass();
                final int updateChangedFlags2 = ComposeUpdater.updateChangedFlags(this.flags | 0x1);
                CollectionsKt.CollectionScreen((PaddingValues) this.first, (Consumer) this.second, (CollectionViewModel) this.third, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            }
            case 3: {
                n.intValue();
                final int updateChangedFlags3 = ComposeUpdater.updateChangedFlags(this.flags | 0x1);
                // Both suppliers have the same type, so swapping second and third at construction
                // would pass no cast check and would go unnoticed.
                ListItemsKt.InviteItem((InviteDto) this.first, (ResultSupplier) this.second, (ResultSupplier) this.third, composer, updateChangedFlags3);
                return Unit.INSTANCE;
            }
            case 2: {
                n.intValue();
                final int updateChangedFlags4 = ComposeUpdater.updateChangedFlags(this.flags | 0x1);
                ListScreenKt.ListScreen((List) this.first, (Consumer) this.second, (ResultSupplier) this.third, composer, updateChangedFlags4);
                return Unit.INSTANCE;
            }
            case 1: {
                n.getClass();
                final int updateChangedFlags5 = ComposeUpdater.updateChangedFlags(this.flags | 0x1);
                // Unlike kinds 0 and 4, here first is a ResultSupplier rather than padding.
                AuthScreenKt.AuthScreen((ResultSupplier) this.first, (NavCallbacks) this.second, (AuthViewModel) this.third, composer, updateChangedFlags5);
                return Unit.INSTANCE;
            }
            case 0: {
                n.getClass();
                final int updateChangedFlags6 = ComposeUpdater.updateChangedFlags(this.flags | 0x1);
                PhraseUiKt.ActivityFeedScreen((PaddingValues) this.first, (Consumer) this.second, (ActivityViewModel) this.third, composer, updateChangedFlags6);
                return Unit.INSTANCE;
            }
        }
    }
}
