/*
 * Builds a SelectableChip for one option string. Its selected flag comes from k_2.a applied to the
 * state's current value and expected. Its callback is a remembered StateSetterLambda that writes
 * expected into the state. Both variants take the same path and differ only in the group key, the
 * setter variant and the ChipLabel variant. The integer keys passed to R and S.b_2.c are fixed and
 * paired with their variant.
 */
package app.pelteno;

import D3.k_2;

import K.e0_2;
import K.m_2;
import K.n_2;
import K.r_2;

import app.collection.ui.ChipLabel;

import app.components.SelectableChipKt;

import app.util.B_2;

public final class StateWatcherContent implements C3.e_2 {
    public final int variant;
    public final String expected;
    public final e0_2 state;

    public StateWatcherContent(String expected, e0_2 state, int variant) {
        this.variant = variant;
        this.expected = expected;
        this.state = state;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                n_2 composer = (n_2) composerArg;
                // This branch is skipped only when (changed & 3) equals 2 and x() returns true,
                // and then L() runs instead. For example, changed 2 with x() true skips, while
                // changed 3 always builds the chip.
                if ((((Number) changedArg).intValue() & 3) != 2 || !((r_2) composer).x()) {
                    e0_2 state = this.state;
                    String expected = this.expected;
                    boolean selected = k_2.a(state.getValue(), expected);
                    r_2 composerImpl = (r_2) composer;
                    composerImpl.R(-1986523090);
                    // The non-short-circuit | calls f on both state and expected on every pass.
                    // With ||, a true first result would skip the second call.
                    boolean changed = composerImpl.f(state) | composerImpl.f(expected);
                    Object rememberedValue = composerImpl.G();
                    // A new setter is created and stored with b0 only when either input changed or
                    // G returned the m_2.a marker. Otherwise the earlier instance is reused, so
                    // the callback object stays the same across passes.
                    if (changed || rememberedValue == m_2.a) {
                        rememberedValue = new StateSetterLambda(expected, state, 0);
                        composerImpl.b0(rememberedValue);
                    }
                    composerImpl.p(false);
                    SelectableChipKt.SelectableChip(selected, (C3.a_2) rememberedValue, S.b_2.c(815612617, new ChipLabel(expected, 1), composerImpl), composerImpl, 384);
                } else {
                    ((r_2) composer).L();
                }
                return B_2.a;
            }
            // This follows the same flow as variant 0 but uses other keys, setter variant 1 and
            // ChipLabel variant 2.
            default: {
                n_2 composer = (n_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !((r_2) composer).x()) {
                    e0_2 state = this.state;
                    String expected = this.expected;
                    boolean selected = k_2.a(state.getValue(), expected);
                    r_2 composerImpl = (r_2) composer;
                    composerImpl.R(-1986501906);
                    boolean changed = composerImpl.f(state) | composerImpl.f(expected);
                    Object rememberedValue = composerImpl.G();
                    if (changed || rememberedValue == m_2.a) {
                        rememberedValue = new StateSetterLambda(expected, state, 1);
                        composerImpl.b0(rememberedValue);
                    }
                    composerImpl.p(false);
                    SelectableChipKt.SelectableChip(selected, (C3.a_2) rememberedValue, S.b_2.c(-555349910, new ChipLabel(expected, 2), composerImpl), composerImpl, 384);
                } else {
                    ((r_2) composer).L();
                }
                return B_2.a;
            }
        }
    }
}
