/*
 * Wraps one of several composable calls as a BiFunction taking a Composer and an Integer, so the
 * same call can be run again with its saved arguments. Each constructor fixes kind and fills the
 * generic slots first, second, third, callback and action. invoke casts those slots back to the
 * parameter types of the composable chosen by kind and passes them on together with the stored
 * changed flags. The slot a value lands in depends on the constructor used, so a branch must read
 * its slots in the same arrangement that its constructor writes them.
 */
package app.activity;

import runtime.Composer;
import runtime.ComposeUpdater;

import app.community.settings.ScheduleRow;
import app.data.db.PhraseUiKt;
import app.functional.BiFunction;
import app.functional.Consumer;
import app.functional.ResultSupplier;
import app.home.HomeViewModel;
import app.util.Slot;
import app.util.Unit;

import selection.SelectionScreenKt;

import icons.HeaderIcon;

import app.home.HomeScreenKt;

import items.ListItemsKt;
import items.ScheduleFormKt;

import java.util.List;
import java.util.Set;

import pt.miguel.dailymessages.data.Phrase;
import pt.miguel.dailymessages.data.Schedule;
import pt.miguel.dailymessages.net.ActivityDto;

import layout.PaddingValues;

import collectionui.CollectionsKt;

import ui.Modifier2;

public final class ComposableBlock implements BiFunction {
    public final int kind;
    public final Object first;
    public final Object callback;
    public final Object second;
    public final Object action;
    /**
     * Change bits from the original call. invoke sets bit 0 on them before passing them through
     * ComposeUpdater.updateChangedFlags, so a stored 4 is handed on as 5 before updating.
     */
    public final int changed;
    public final Object third;

    /**
     * Fixes kind 7, which has no case of its own and so reaches the default branch,
     * ScheduleRowItem. The three suppliers are stored in action, second and third, in that order.
     */
    public ComposableBlock(final ScheduleRow scheduleRow, final Consumer consumer, final ResultSupplier resultSupplier, final ResultSupplier resultSupplier2, final ResultSupplier resultSupplier3, final int n) {
        this.kind = 7;
        this.first = scheduleRow;
        this.callback = consumer;
        this.action = resultSupplier;
        this.second = resultSupplier2;
        this.third = resultSupplier3;
        this.changed = n;
    }

    /**
     * Takes the kind from the caller. Its slot order fits kinds 0, 4 and 6 of invoke, where the
     * two extra values go in second and third and the consumer and supplier go in callback and
     * action.
     */
    public ComposableBlock(final Object o, final Object second, final Object third, final Consumer callback, final ResultSupplier action, final int changed, final int kind) {
        this.kind = kind;
        this.first = o;
        this.second = second;
        this.third = third;
        this.callback = callback;
        this.action = action;
        this.changed = changed;
    }

    /**
     * Here action and callback follow first directly, matching kind 2, which reads two strings
     * from action and callback and a Modifier2 from second.
     */
    public ComposableBlock(final Object first, final Object action, final Object callback, final Object second, final Slot third, final int changed, final int kind) {
        this.kind = kind;
        this.first = first;
        this.action = action;
        this.callback = callback;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Fixes kind 5; the List goes into third and the Phrase into second.
     */
    public ComposableBlock(final String s, final Phrase phrase, final Consumer consumer, final ResultSupplier resultSupplier, final List list, final int n) {
        this.kind = 5;
        this.first = s;
        this.second = phrase;
        this.callback = consumer;
        this.action = resultSupplier;
        this.third = list;
        this.changed = n;
    }

    /**
     * Fixes kind 1; the Set is kept in third and the second consumer in second, which is where
     * SelectionScreen's branch reads them.
     */
    public ComposableBlock(final List list, final Set set, final Consumer consumer, final Consumer consumer2, final ResultSupplier resultSupplier, final int n) {
        this.kind = 1;
        this.first = list;
        this.third = set;
        this.callback = consumer;
        this.second = consumer2;
        this.action = resultSupplier;
        this.changed = n;
    }

    /**
     * Fixes kind 3; the HomeViewModel is kept in third.
     */
    public ComposableBlock(final PaddingValues paddingValues, final String s, final ResultSupplier resultSupplier, final Consumer consumer, final HomeViewModel homeViewModel, final int n) {
        this.kind = 3;
        this.first = paddingValues;
        this.second = s;
        this.action = resultSupplier;
        this.callback = consumer;
        this.third = homeViewModel;
        this.changed = n;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                final Composer composer = (Composer) o;
                ((Integer) o2).intValue();
                final int updateChangedFlags = ComposeUpdater.updateChangedFlags(this.changed | 1);
                // Any kind without its own case reaches this branch; among these constructors that
                // is kind 7.
                ListItemsKt.ScheduleRowItem((ScheduleRow) this.first, (Consumer) this.callback, (ResultSupplier) this.action, (ResultSupplier) this.second, (ResultSupplier) this.third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 6: {
                final Composer composer2 = (Composer) o;
                ((Integer) o2).intValue();
                final int updateChangedFlags2 = ComposeUpdater.updateChangedFlags(this.changed | 1);
                ScheduleFormKt.ScheduleForm((Schedule) this.first, (List) this.second, (List) this.third, (Consumer) this.callback, (ResultSupplier) this.action, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            }
            case 5: {
                final Composer composer3 = (Composer) o;
                ((Integer) o2).getClass();
                final int updateChangedFlags3 = ComposeUpdater.updateChangedFlags(this.changed | 1);
                ListItemsKt.PhraseItem((String) this.first, (Phrase) this.second, (Consumer) this.callback, (ResultSupplier) this.action, (List) this.third, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            }
            case 4: {
                final Composer composer4 = (Composer) o;
                ((Integer) o2).intValue();
                final int updateChangedFlags4 = ComposeUpdater.updateChangedFlags(this.changed | 1);
                CollectionsKt.CollectionSheet((String) this.first, (String) this.second, (String) this.third, (Consumer) this.callback, (ResultSupplier) this.action, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
            }
            case 3: {
                final Composer composer5 = (Composer) o;
                ((Integer) o2).getClass();
                final int updateChangedFlags5 = ComposeUpdater.updateChangedFlags(this.changed | 1);
                HomeScreenKt.HomeScreen((PaddingValues) this.first, (String) this.second, (ResultSupplier) this.action, (Consumer) this.callback, (HomeViewModel) this.third, composer5, updateChangedFlags5);
                return Unit.INSTANCE;
            }
            case 2: {
                final Composer composer6 = (Composer) o;
                ((Integer) o2).getClass();
                final int updateChangedFlags6 = ComposeUpdater.updateChangedFlags(this.changed | 1);
                // The header's two strings come from action and callback, and the trailing content
                // from third, cast to BiFunction.
                PhraseUiKt.TitledIconHeader((HeaderIcon) this.first, (String) this.action, (String) this.callback, (Modifier2) this.second, (BiFunction) this.third, composer6, updateChangedFlags6);
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer7 = (Composer) o;
                ((Integer) o2).getClass();
                final int updateChangedFlags7 = ComposeUpdater.updateChangedFlags(this.changed | 1);
                // The selection set comes from third and the second consumer from second,
                // mirroring the kind 1 constructor.
                SelectionScreenKt.SelectionScreen((List) this.first, (Set) this.third, (Consumer) this.callback, (Consumer) this.second, (ResultSupplier) this.action, composer7, updateChangedFlags7);
                return Unit.INSTANCE;
            }
            case 0: {
                final Composer composer8 = (Composer) o;
                ((Integer) o2).intValue();
                final int updateChangedFlags8 = ComposeUpdater.updateChangedFlags(this.changed | 1);
                // The three consumers are read from callback, second and third, and the supplier
                // from action.
                PhraseUiKt.ActivityItem((ActivityDto) this.first, (ResultSupplier) this.action, (Consumer) this.callback, (Consumer) this.second, (Consumer) this.third, composer8, updateChangedFlags8);
                return Unit.INSTANCE;
            }
        }
    }
}
