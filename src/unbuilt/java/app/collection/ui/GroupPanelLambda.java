/*
 * Supplies three two-argument composable bodies. The caller picks one with `kind` and passes two
 * untyped inputs, which `invoke` casts per kind. Kind 0 emits a `t1_2.a` element with a text and
 * an icon, kind 1 a button running an `ActionTask` for a `BlockedUser`, and any other kind a
 * button built with `LaunchAndHideHandler`. Each body either skips through `L()` or reads its
 * click handler from `G()`, rebuilding it with `b0` only when its checked inputs change, and every
 * body returns `B_2.a`.
 */
package app.collection.ui;

import H.Y1_2;
import H.t1_2;

import K.e0_2;

import app.activity.ActionTask;
import app.activity.StateResetAction;
import app.community.settings.ContentSingletons;
import app.community.settings.LaunchAndHideHandler;
import app.community.settings.SettingsViewModel;
import app.groups.BlockedUser;
import app.groups.BlockedUserStyles;
import app.groups.BlockedUsersViewModel;

import app.util.B_2;

import s.O_2;

/**
 * Small composable lambdas sharing one class; {@code kind} selects the body.
 */
public final class GroupPanelLambda implements C3.e_2 {
    /**
     * Any value other than 0 or 1 selects the default branch.
     */
    public final int kind;
    /**
     * An `O_2` in kind 0, a `BlockedUsersViewModel` in kind 1, and a `SettingsViewModel`
     * otherwise; a mismatch with `kind` fails at the cast.
     */
    public final Object primary;
    /**
     * An `e0_2` state in kind 0, the `BlockedUser` in kind 1, and an `e0_2` state otherwise.
     */
    public final Object secondary;

    public GroupPanelLambda(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (kind) {
            case 0: {
                K.r_2 $composer = (K.r_2) a;
                int $changed = ((Number) b).intValue();
                // The body is skipped only when the low two change bits equal 2 and `x()` returns
                // true.
                if ((($changed & 0b0011) == 0b0010) && $composer.x()) {
                    $composer.L();
                } else {
                    // Builds the modifier from the base `W.n_2.a` using the `c()` value of the
                    // `O_2` in `primary`, so it follows whatever padding object the caller
                    // supplies.
                    W.q fabModifier = androidx.compose.foundation.layout.a_2.l(W.n_2.a, 0.0F, 0.0F, 0.0F, ((O_2) primary).c(), 7);
                    S.a_2 text = CollectionComposeCache.NEW_MESSAGE_COMPOSABLE;
                    S.a_2 icon = CollectionComposeCache.ADD_ICON_COMPOSABLE;
                    $composer.R(-1955627705);
                    final e0_2 nameState = (e0_2) secondary;
                    boolean changed = $composer.f(nameState);
                    Object cached = $composer.G();
                    // remembered click handler, rebuilt when the state changes
                    if (changed || cached == K.m_2.a) {
                        // `StateResetAction` variant 9 acts on `nameState`.
                        cached = new StateResetAction(nameState, 9);
                        $composer.b0(cached);
                    }
                    C3.a_2 onClick = (C3.a_2) cached;
                    $composer.p(false);
                    t1_2.a(text, icon, onClick, fabModifier, false, null, 0L, 0L, null, null, $composer, 0b00110110, 0b1111110000);
                }
                return B_2.a;
            }
            case 1: {
                K.r_2 $composer = (K.r_2) a;
                int $changed = ((Number) b).intValue();
                if ((($changed & 0b0011) == 0b0010) && $composer.x()) {
                    $composer.L();
                } else {
                    $composer.R(2110313674);
                    final BlockedUsersViewModel viewModel = (BlockedUsersViewModel) primary;
                    // viewModel is checked with h() and user with f(). Either change
                    // builds a new ActionTask, so the handler never keeps a stale model.
                    boolean changed = $composer.h(viewModel);
                    final BlockedUser user = (BlockedUser) secondary;
                    changed = changed | $composer.f(user);
                    Object cached = $composer.G();
                    if (changed || cached == K.m_2.a) {
                        cached = new ActionTask(viewModel, 6, user);
                        $composer.b0(cached);
                    }
                    C3.a_2 onClick = (C3.a_2) cached;
                    $composer.p(false);
                    // The button content is the fixed `BlockedUserStyles.buttonContent`, so every
                    // blocked user's row shows the same button.
                    Y1_2.l(onClick,
                            null, false, null, null, null, null, null, null,
                            BlockedUserStyles.buttonContent, $composer, 805306368, 510);
                }
                return B_2.a;
            }
            default: {
                K.r_2 $composer = (K.r_2) a;
                int $changed = ((Number) b).intValue();
                if ((($changed & 0b0011) == 0b0010) && $composer.x()) {
                    $composer.L();
                } else {
                    $composer.R(2073188264);
                    final SettingsViewModel viewModel = (SettingsViewModel) primary;
                    // The handler `LaunchAndHideHandler(viewModel, state, 0)` is rebuilt when `h`
                    // sees a new view model or `f` sees a new state object.
                    boolean changed = $composer.h(viewModel);
                    final e0_2 showConfirmSignOutState = (e0_2) secondary;
                    changed = changed | $composer.f(showConfirmSignOutState);
                    Object cached = $composer.G();
                    if (changed || cached == K.m_2.a) {
                        cached = new LaunchAndHideHandler(viewModel, showConfirmSignOutState, 0);
                        $composer.b0(cached);
                    }
                    C3.a_2 onClick = (C3.a_2) cached;
                    $composer.p(false);
                    Y1_2.l(onClick,
                            null, false, null, null, null, null, null, null,
                            ContentSingletons.signOutFallbackLambda, $composer, 805306368, 510);
                }
                return B_2.a;
            }
        }
    }
}
