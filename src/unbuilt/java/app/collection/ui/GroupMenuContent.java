/*
 * Provides four composable content bodies in one class. The constructor used fixes `kind` at 0, 1,
 * 2 or 3, and `invoke` switches on it and recasts the three Object fields to the types that
 * constructor took. Kinds 0 and 2 emit dropdown items through `u_2.b`, each paired with a click
 * handler that is stored through `G()`/`b0` and rebuilt only when its checked inputs change. Kind
 * 1 lays out a row whose buttons depend on `MessageUiState.completed`. Any other kind builds a
 * clickable `J1_2` card from three `S.b_2.c` lambdas, and every branch returns `B_2.a`.
 */
package app.collection.ui;

import H.J1_2;
import H.Y1_2;
import H.u_2;

import K.Y_2;
import K.e0_2;
import K.p0_2;

import android.content.Context;

import app.activity.ActionRunner;
import app.activity.SetupAction;
import app.activity.StateResetAction;
import app.auth.AuthScreenLambda;
import app.community.settings.ContentSingletons;
import app.community.settings.SettingsSectionContent;
import app.community.settings.SettingsViewModel;
import invites.HeaderContent;
import app.message.DateFormats;
import app.message.GroupMenuAction;
import app.message.MessageUiState;
import app.message.MessageViewModel;
import app.message.ShareComposableCache;
import app.message.ShareScreenActions;

import java.time.format.DateTimeFormatter;

import app.util.B_2;

import pt.miguel.dailymessages.data.GroupWithCount;

import s.U_2;
import s.V_2;
import s.x_2;

/**
 * Composable content lambdas (dropdown menus, a button row, a card), sharing one class.
 * Each constructor sets its own {@code kind}.
 */
public final class GroupMenuContent implements C3.f_2 {
    /**
     * Picks the branch in `invoke`; kind 3 has no case of its own and is served by the default
     * branch.
     */
    public final int kind;
    /**
     * Used by every kind: it is the uuid target of the first item in kind 0, holds the
     * `MessageUiState` read in kind 1, is wrapped into each `GroupMenuAction` in kind 2, and feeds
     * the header and section lambdas in the default kind.
     */
    public final e0_2 uiState;
    /**
     * A `C3.a_2` callback in kind 2, otherwise an `e0_2`: the second item's uuid target in kind 0,
     * the state reset by `StateResetAction` in kind 1, and the extra state for
     * `SettingsSectionContent` in the default kind.
     */
    public final Object firstAction;
    /**
     * A `C3.a_2` in kind 2, the menu's expanded state in kind 0, the state handed to
     * `ShareScreenActions` in kind 1, and the `SettingsViewModel` in the default kind.
     */
    public final Object secondAction;
    /**
     * A `C3.a_2` in kind 2, the `GroupWithCount` in kind 0, the `MessageViewModel` in kind 1, and
     * the `Context` in the default kind.
     */
    public final Object thirdAction;

    /**
     * Kind 2: three menu callbacks, each later wrapped with `uiState` into a `GroupMenuAction`
     * numbered 1, 2 or 3 in argument order.
     */
    public GroupMenuContent(C3.a_2 firstAction, C3.a_2 secondAction, C3.a_2 thirdAction, e0_2 uiState) {
        this.kind = 2;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.uiState = uiState;
    }

    /**
     * Kind 1: the view model lands in `thirdAction`, and the two extra states land in
     * `firstAction` (reset action) and `secondAction` (share action).
     */
    public GroupMenuContent(MessageViewModel thirdAction, e0_2 uiState, e0_2 firstAction, e0_2 secondAction) {
        this.kind = 1;
        this.thirdAction = thirdAction;
        this.uiState = uiState;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    /**
     * The default kind: the view model goes to `secondAction` and the context to `thirdAction`,
     * which together build the card's `ActionRunner`.
     */
    public GroupMenuContent(SettingsViewModel secondAction, Context thirdAction, e0_2 uiState, e0_2 firstAction) {
        this.kind = 3;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.uiState = uiState;
        this.firstAction = firstAction;
    }

    /**
     * Kind 0: the group goes to `thirdAction`; `firstAction` and `uiState` receive the uuid from
     * the two items, and `secondAction` is the expanded state both items set to false.
     */
    public GroupMenuContent(e0_2 uiState, GroupWithCount thirdAction, e0_2 firstAction, e0_2 secondAction) {
        this.kind = 0;
        this.uiState = uiState;
        this.thirdAction = thirdAction;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    @Override
    public final Object invoke(Object receiver$0, Object a, Object b) {
        // `normal` is the base modifier for the row and the clickable card, `unit` is what every
        // branch returns, and `empty` is the marker that `G()` results are compared with to decide
        // whether a handler must be created.
        W.n_2 normal = W.n_2.a;
        B_2 unit = B_2.a;
        Y_2 empty = K.m_2.a;
        switch (kind) {
            case 0: {
                x_2 $receiver = (x_2) receiver$0;
                K.r_2 $composer = (K.r_2) a;
                int $changed = ((Number) b).intValue();
                D3.k_2.f($receiver, "$this$DropdownMenu");
                // When the masked change bits match and `x()` returns true, `L()` is called and
                // the branch returns before emitting anything.
                if ((($changed & 0b10001) == 0b00010000 && $composer.x())) {
                    $composer.L();
                    return unit;
                }
                S.a_2 firstText = CollectionComposeCache.RENAME_ACTION_COMPOSABLE;
                // Each `R` call here is closed by the `p(false)` that follows the handler lookup;
                // keep them paired when inserting code between items.
                $composer.R(2010908068);
                // The first item's handler is rebuilt when `f` reports a change in `uiState` or
                // the group; it is `ResetGroupSelection` kind 0, which sets `expandedState` to
                // false and writes the group's uuid into `uiState`.
                boolean changed = $composer.f(uiState);
                GroupWithCount group = (GroupWithCount) thirdAction;
                changed = changed | $composer.f(group);
                Object cached = $composer.G();
                e0_2 expandedState = (e0_2) secondAction;
                if (changed || cached == empty) {
                    cached = new ResetGroupSelection(group, expandedState, uiState, 0);
                    $composer.b0(cached);
                }
                C3.a_2 onFirst = (C3.a_2) cached;
                $composer.p(false);
                u_2.b(firstText, onFirst, null, null, null, false, null, null, null, $composer, 0b00110);
                S.a_2 secondText = CollectionComposeCache.DELETE_ACTION_COMPOSABLE;
                $composer.R(2010915396);
                e0_2 otherState = (e0_2) firstAction;
                // The second item uses the same group and expanded state but writes the uuid into
                // `firstAction`'s state instead, and is rebuilt on a change in that state or the
                // group.
                boolean otherChanged = $composer.f(otherState) | $composer.f(group);
                Object otherCached = $composer.G();
                if (otherChanged || otherCached == empty) {
                    otherCached = new ResetGroupSelection(group, expandedState, otherState, 1);
                    $composer.b0(otherCached);
                }
                C3.a_2 onSecond = (C3.a_2) otherCached;
                $composer.p(false);
                u_2.b(secondText, onSecond, null, null, null, false, null, null, null, $composer, 0b00110);
                return unit;
            }
            case 1: {
                t.d_2 $receiver = (t.d_2) receiver$0;
                K.r_2 $composer = (K.r_2) a;
                int $changed = ((Number) b).intValue();
                D3.k_2.f($receiver, "$this$item");
                if ((($changed & 0b10001) == 0b00010000 && $composer.x())) {
                    $composer.L();
                    return unit;
                }
                s.d_2 start = s.m_2.a;
                // Row of buttons spaced by 8
                V_2 rowMeasure = U_2.a(new s.j_2(8), W.b_2.o, $composer, 6);
                int rowHash = $composer.P;
                p0_2 rowLocals = $composer.m();
                W.q rowModifier = W.a_2.d($composer, normal);
                v0.k_2.e.getClass();
                v0.i_2 constructor = v0.j_2.b;
                $composer.V();
                // When `O` is true the node is created with `l(constructor)`; otherwise `e0()` is
                // called instead.
                if ($composer.O) {
                    $composer.l(constructor);
                } else {
                    $composer.e0();
                }
                K.e_2.U(v0.j_2.f, $composer, rowMeasure);
                K.e_2.U(v0.j_2.e, $composer, rowLocals);
                v0.h_2 setHash = v0.j_2.g;
                // The hash is pushed through `c2.b_2.o` only when `O` is true or the value from
                // `G()` differs from `rowHash`.
                if ($composer.O || !D3.k_2.a($composer.G(), rowHash)) {
                    c2.b_2.o(rowHash, $composer, rowHash, setHash);
                }
                K.e_2.U(v0.j_2.d, $composer, rowModifier);
                DateTimeFormatter formatter = DateFormats.dateFormatter;
                // `completed` false gives two buttons (a `StateResetAction` and a `SetupAction`),
                // while true gives a single share button; each branch opens its own `R` group and
                // closes it with `p(false)`.
                boolean completed = ((MessageUiState) uiState.getValue()).completed;
                MessageViewModel viewModel = (MessageViewModel) thirdAction;
                if (!completed) {
                    $composer.R(-1394840628);
                    $composer.R(1063386020);
                    Object cached = $composer.G();
                    // This handler checks no inputs, so it is built only when `G()` yields the
                    // empty marker and is then reused.
                    if (cached == empty) {
                        cached = new StateResetAction((e0_2) firstAction, 26);
                        $composer.b0(cached);
                    }
                    C3.a_2 onFirst = (C3.a_2) cached;
                    $composer.p(false);
                    // The first button's enabled flag is the negation of `inProgress`, so it stays
                    // disabled while work is running; its label lambda is `AuthScreenLambda`
                    // variant 4 over `uiState`.
                    Y1_2.e(onFirst, null, !((MessageUiState) uiState.getValue()).inProgress, null, null, null, null, null, null,
                            S.b_2.c(1897403085, new AuthScreenLambda(uiState, 4), $composer), $composer, 805306374, 506);
                    $composer.R(1063392965);
                    // The view model is compared with `h` rather than `f`; a change rebuilds
                    // `SetupAction(4, viewModel)`.
                    boolean changed = $composer.h(viewModel);
                    Object cachedSetup = $composer.G();
                    if (changed || cachedSetup == empty) {
                        cachedSetup = new SetupAction(4, viewModel);
                        $composer.b0(cachedSetup);
                    }
                    C3.a_2 onSecond = (C3.a_2) cachedSetup;
                    $composer.p(false);
                    // This button passes false in the slot where the first passes its enabled
                    // flag, and uses label variant 5.
                    Y1_2.e(onSecond, null, false, null, null, null, null, null, null,
                            S.b_2.c(1442211894, new AuthScreenLambda(uiState, 5), $composer), $composer, 805306368, 510);
                    $composer.p(false);
                } else {
                    $composer.R(-1394385486);
                    $composer.R(1063400052);
                    boolean changed = $composer.h(viewModel);
                    Object cached = $composer.G();
                    if (changed || cached == empty) {
                        // The share handler is rebuilt only when `h` reports a new view model; the
                        // state in `secondAction` is not part of the check.
                        cached = new ShareScreenActions(viewModel, (e0_2) secondAction, 4);
                        $composer.b0(cached);
                    }
                    C3.a_2 onShare = (C3.a_2) cached;
                    $composer.p(false);
                    Y1_2.e(onShare, null, false, null, null, null, null, null, null,
                            ShareComposableCache.buttonContent, $composer, 805306368, 510);
                    $composer.p(false);
                }
                // `p(true)` closes the row node opened by `V()` above.
                $composer.p(true);
                return unit;
            }
            case 2: {
                x_2 $receiver = (x_2) receiver$0;
                K.r_2 $composer = (K.r_2) a;
                int $changed = ((Number) b).intValue();
                D3.k_2.f($receiver, "$this$DropdownMenu");
                if ((($changed & 0b10001) == 0b00010000 && $composer.x())) {
                    $composer.L();
                    return unit;
                }
                // All three items follow one pattern: each callback is checked with `f` alone and
                // wrapped as `GroupMenuAction(callback, uiState, n)`, so a change in `uiState` by
                // itself does not rebuild these handlers.
                S.a_2 firstText = ContentSingletons.firstOptionText;
                $composer.R(-680597056);
                C3.a_2 first = (C3.a_2) firstAction;
                boolean firstChanged = $composer.f(first);
                Object firstCached = $composer.G();
                if (firstChanged || firstCached == empty) {
                    firstCached = new GroupMenuAction(first, uiState, 1);
                    $composer.b0(firstCached);
                }
                C3.a_2 onFirst = (C3.a_2) firstCached;
                $composer.p(false);
                u_2.b(firstText, onFirst, null, null, null, false, null, null, null, $composer, 0b00110);
                S.a_2 secondText = ContentSingletons.secondOptionText;
                $composer.R(-680593728);
                C3.a_2 second = (C3.a_2) secondAction;
                boolean secondChanged = $composer.f(second);
                Object secondCached = $composer.G();
                if (secondChanged || secondCached == empty) {
                    secondCached = new GroupMenuAction(second, uiState, 2);
                    $composer.b0(secondCached);
                }
                C3.a_2 onSecond = (C3.a_2) secondCached;
                $composer.p(false);
                u_2.b(secondText, onSecond, null, null, null, false, null, null, null, $composer, 0b00110);
                S.a_2 thirdText = ContentSingletons.thirdOptionText;
                $composer.R(-680590590);
                C3.a_2 third = (C3.a_2) thirdAction;
                boolean thirdChanged = $composer.f(third);
                Object thirdCached = $composer.G();
                if (thirdChanged || thirdCached == empty) {
                    thirdCached = new GroupMenuAction(third, uiState, 3);
                    $composer.b0(thirdCached);
                }
                C3.a_2 onThird = (C3.a_2) thirdCached;
                $composer.p(false);
                u_2.b(thirdText, onThird, null, null, null, false, null, null, null, $composer, 0b00110);
                return unit;
            }
            default: {
                x_2 $receiver = (x_2) receiver$0;
                K.r_2 $composer = (K.r_2) a;
                int $changed = ((Number) b).intValue();
                D3.k_2.f($receiver, "$this$Card");
                if ((($changed & 0b10001) == 0b00010000 && $composer.x())) {
                    $composer.L();
                    return unit;
                }
                $composer.R(433534240);
                SettingsViewModel viewModel = (SettingsViewModel) secondAction;
                // The card handler `ActionRunner(viewModel, 7, context)` is rebuilt when `h`
                // reports a change in either the view model or the context.
                boolean changed = $composer.h(viewModel);
                Context context = (Context) thirdAction;
                changed = changed | $composer.h(context);
                Object cached = $composer.G();
                if (changed || cached == empty) {
                    cached = new ActionRunner(viewModel, 7, context);
                    $composer.b0(cached);
                }
                C3.a_2 onClick = (C3.a_2) cached;
                $composer.p(false);
                // The card's modifier is `normal` made clickable with `onClick`, so tapping
                // anywhere on the card runs the `ActionRunner`.
                W.q clickable = androidx.compose.foundation.a_2.e(normal, false, null, onClick, 7);
                // Three slots take lambdas made by `S.b_2.c`: `HeaderContent` variant 15, then
                // `SettingsSectionContent` with the view model, `uiState` and `firstAction`'s
                // state, then `HeaderContent` variant 16.
                J1_2.a(S.b_2.c(949542862, new HeaderContent(uiState, 15), $composer),
                        clickable, null,
                        S.b_2.c(695114449, new SettingsSectionContent(viewModel, uiState, (e0_2) firstAction, 2), $composer),
                        S.b_2.c(610304978, new HeaderContent(uiState, 16), $composer),
                        null, null, 0.0F, 0.0F, $composer, 27654, 484);
                return unit;
            }
        }
    }
}
