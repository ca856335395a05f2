/*
 * Supplies three composable bodies behind one callable, picked by kind. Kind 0 draws a segmented
 * row with one button per FontSize entry. Kind 1 draws the font-size card, which nests a kind 0
 * instance and a StateCardContent card. Any other kind draws the invites area. The settings kinds
 * read SettingsUiState from state and need a SettingsViewModel, while the invites branch reads
 * InvitesUiState and needs an InvitesViewModel, which the three-argument constructor supplies with
 * kind 2. Click handlers and list content are cached through G() and b0 and rebuilt only when one
 * of their inputs reports a change.
 */
package app.community.settings;

import H.A4_2;
import H.B3_2;
import H.H3_2;
import H.V3_2;
import H.l5;
import H.m3_2;
import H.m5;
import H.t4_2;
import H.y1_2;

import K.Y_2;
import K.Z0_2;
import K.e0_2;
import K.p0_2;

import actions.ClickAction;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.lifecycle.S_2;

import composables.ListContent;
import composables.OptionLabel;

import d0.K_2;

import invites.InvitesUiState;
import invites.InvitesViewModel;
import invites.StateCardContent;

import java.util.Iterator;

import p.W_2;

import preferences.FontSize;

import s.O_2;
import s.P_2;

public final class CommunitySectionContent implements C3.f_2 {
    /**
     * Holds 0, 1, or any other value for the invites branch; the three-argument constructor always
     * sets 2.
     */
    public final int kind;
    /**
     * Typed as S_2 so one field can hold either view model; each branch casts it to the type it
     * expects.
     */
    public final S_2 viewModel;
    public final Context context;
    /**
     * Read through getValue() on each pass: as SettingsUiState in kinds 0 and 1, and as
     * InvitesUiState otherwise.
     */
    public final e0_2 state;

    /**
     * Used by SettingsScreenContent with kind 1, and by kind 1 itself with kind 0, in both cases
     * with the settings view model and state.
     */
    public CommunitySectionContent(SettingsViewModel settingsViewModel, Context context, e0_2 state, int kind) {
        this.kind = kind;
        this.viewModel = settingsViewModel;
        this.context = context;
        this.state = state;
    }

    public CommunitySectionContent(e0_2 state, Context context, InvitesViewModel invitesViewModel) {
        this.kind = 2;
        this.state = state;
        this.context = context;
        this.viewModel = invitesViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Shared locals: empty is the marker compared against G() to detect an unfilled cache
        // slot, and unit is the value every path returns.
        Y_2 empty = K.m_2.a;
        W.n_2 modifier = W.n_2.a;
        app.util.B_2 unit = app.util.B_2.a;
        S_2 currentViewModel = this.viewModel;
        Context currentContext = this.context;
        e0_2 currentState = this.state;
        switch (this.kind) {
            case 0: {
                V3_2 rowScope = (V3_2) obj;
                K.n_2 composer = (K.n_2) obj2;
                int changed = ((Number) obj3).intValue();
                D3.k_2.f(rowScope, "$this$SingleChoiceSegmentedButtonRow");
                // Fills in the bits for rowScope when the caller left bits 2 and 4 clear:
                // f(rowScope) true adds 4, false adds 2. For example, changed = 16 with f false
                // becomes 18.
                if ((changed & 6) == 0) {
                    changed |= ((K.r_2) composer).f(rowScope) ? 4 : 2;
                }
                // 0x13 is 19, so only the pattern 16 + 2 with bit 1 clear passes. 18 & 19 = 18
                // reaches the skip check, while 20 & 19 = 16 does not.
                if ((changed & 0x13) == 18) {
                    K.r_2 skipping = (K.r_2) composer;
                    if (skipping.x()) {
                        skipping.L();
                        return unit;
                    }
                }
                // One segmented button per font size option
                Iterator iterator = FontSize.entries.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    int nextIndex = index + 1;
                    // index counts up from 0, so this branch runs only if it wrapped past
                    // Integer.MAX_VALUE; it calls q3.m_2.o() and then throws.
                    if (index < 0) {
                        q3.m_2.o();
                        throw null;
                    }
                    FontSize fontSize = (FontSize) next;
                    // A button is selected when its entry is the same object as the state's
                    // fontSize, compared with ==.
                    boolean selected = ((SettingsUiState) currentState.getValue()).fontSize == fontSize;
                    K.r_2 composerImpl = (K.r_2) composer;
                    composerImpl.R(-1455853602);
                    SettingsViewModel settingsViewModel = (SettingsViewModel) currentViewModel;
                    // The handler is rebuilt if the view model, the context or this fontSize
                    // reports a change; the | operators make every check run even after one
                    // returns true.
                    boolean inputsChanged = composerImpl.h(settingsViewModel) | composerImpl.h(currentContext)
                            | composerImpl.f(fontSize);
                    Object remembered = composerImpl.G();
                    if (inputsChanged || remembered == empty) {
                        // ClickAction receives the view model, the context, the tapped FontSize
                        // and 8; b0 stores the new object so later passes reuse it.
                        remembered = new ClickAction(settingsViewModel, currentContext, fontSize, 8);
                        composerImpl.b0(remembered);
                    }
                    C3.a_2 onClick = (C3.a_2) remembered;
                    composerImpl.p(false);
                    B3_2 defaults = B3_2.a;
                    // B3_2.c receives the position and FontSize.entries.f(), and the label is an
                    // OptionLabel for this entry. changed & 0xe passes on only bits 2, 4 and 8, so
                    // 20 & 14 = 4.
                    H3_2.a(rowScope, selected, onClick, B3_2.c(index, FontSize.entries.f(), composerImpl), null, false,
                            null, null, null, null, S.b_2.c(1196477558, new OptionLabel(5, fontSize), composerImpl),
                            composerImpl, changed & 0xe, 6);
                    // nextIndex was computed at the top of the body, so the counter advances once
                    // per entry.
                    index = nextIndex;
                }
                return unit;
            }
            case 1: {
                s.x_2 columnScope = (s.x_2) obj;
                K.n_2 composer = (K.n_2) obj2;
                int changed = ((Number) obj3).intValue();
                D3.k_2.f(columnScope, "$this$Card");
                // Same bit test as AlarmPermissionCards: it reaches the skip check only when bit
                // 16 is set and bit 1 is clear.
                if ((changed & 0x11) == 16) {
                    K.r_2 skipping = (K.r_2) composer;
                    if (skipping.x()) {
                        skipping.L();
                        return unit;
                    }
                }
                W.q padded = androidx.compose.foundation.layout.a_2.i(modifier, 16);
                s.w_2 columnPolicy = s.u_2.a(s.m_2.c, W.b_2.r, composer, 0);
                K.r_2 composerImpl = (K.r_2) composer;
                int compositeKey = composerImpl.P;
                p0_2 locals = composerImpl.m();
                W.q materialized = W.a_2.d(composer, padded);
                v0.k_2.e.getClass();
                v0.i_2 nodeFactory = v0.j_2.b;
                composerImpl.V();
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.e0();
                }
                K.e_2.U(v0.j_2.f, composer, columnPolicy);
                K.e_2.U(v0.j_2.e, composer, locals);
                v0.h_2 setCompositeKey = v0.j_2.g;
                if (composerImpl.O || !D3.k_2.a(composerImpl.G(), compositeKey)) {
                    c2.b_2.o(compositeKey, composerImpl, compositeKey, setCompositeKey);
                }
                K.e_2.U(v0.j_2.d, composer, materialized);
                Z0_2 typography = m5.a;
                A4_2.b("Tamanho da letra", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ((l5) ((K.r_2) composer).k(typography)).i, composer, 6, 0, 65534);
                // A 10 spacer separates the title from the segmented row, which reuses this class
                // with kind 0 and the same view model, context and state.
                s.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, 10));
                FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
                H3_2.b(fillMaxWidth, 0.0F, S.b_2.c(-237341832,
                        new CommunitySectionContent((SettingsViewModel) currentViewModel, currentContext, currentState, 0),
                        composer), composer, 390);
                // 12 is used both for the gap before the last card and as the value passed to
                // y.e_2.a for that card.
                float spacing = 12;
                s.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, spacing));
                long cardColor = K_2.d(4279968816L);
                // The inner card content is StateCardContent, built with the same state and kind
                // 14.
                t4_2.a(fillMaxWidth, y.e_2.a(spacing), cardColor, 0L, 0.0F, 0.0F, null,
                        S.b_2.c(1966002750, new StateCardContent(currentState, 14), composer), composer, 12583302, 120);
                composerImpl.p(true);
                return unit;
            }
            default: {
                O_2 padding = (O_2) obj;
                K.n_2 composer = (K.n_2) obj2;
                int changed = ((Number) obj3).intValue();
                D3.k_2.f(padding, "padding");
                // Same flag completion as kind 0, but inline for padding: bit 2 or 4 is added only
                // when both are clear, and the result is tested against 18 without being stored.
                if ((((changed & 6) == 0 ? changed | (((K.r_2) composer).f(padding) ? 4 : 2) : changed) & 0x13) == 18) {
                    K.r_2 skipping = (K.r_2) composer;
                    if (skipping.x()) {
                        skipping.L();
                        return unit;
                    }
                }
                // The box fills the available space and applies the caller's padding; the node
                // setters fetched below are kept in locals so the empty-state column can reuse
                // them.
                W.q paddedFill = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.c, padding);
                t0.F boxPolicy = s.r_2.e(W.b_2.f, false);
                K.r_2 composerImpl = (K.r_2) composer;
                int compositeKey = composerImpl.P;
                p0_2 locals = composerImpl.m();
                W.q materialized = W.a_2.d(composer, paddedFill);
                v0.k_2.e.getClass();
                v0.i_2 nodeFactory = v0.j_2.b;
                composerImpl.V();
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.e0();
                }
                v0.h_2 setMeasurePolicy = v0.j_2.f;
                K.e_2.U(setMeasurePolicy, composer, boxPolicy);
                v0.h_2 setLocals = v0.j_2.e;
                K.e_2.U(setLocals, composer, locals);
                v0.h_2 setCompositeKey = v0.j_2.g;
                if (composerImpl.O || !D3.k_2.a(composerImpl.G(), compositeKey)) {
                    c2.b_2.o(compositeKey, composerImpl, compositeKey, setCompositeKey);
                }
                v0.h_2 setModifier = v0.j_2.d;
                K.e_2.U(setModifier, composer, materialized);
                androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
                boolean loading = ((InvitesUiState) currentState.getValue()).isLoading;
                W.i_2 center = W.b_2.j;
                // Loading is checked first, so while isLoading is true the indicator shows even if
                // invites already holds entries.
                if (loading) {
                    composerImpl.R(114024685);
                    m3_2.a(boxScope.a(modifier, center), 0L, 0.0F, 0L, 0, composer, 0, 30);
                    composerImpl.p(false);
                } else if (((InvitesUiState) currentState.getValue()).invites.isEmpty()) {
                    composerImpl.R(114028550);
                    W.q emptyModifier = androidx.compose.foundation.layout.a_2.i(boxScope.a(modifier, center), 32);
                    W.g centerHorizontally = W.b_2.s;
                    s.w_2 columnPolicy = s.u_2.a(s.m_2.c, centerHorizontally, composer, 48);
                    int columnKey = composerImpl.P;
                    p0_2 columnLocals = composerImpl.m();
                    W.q columnModifier = W.a_2.d(composer, emptyModifier);
                    composerImpl.V();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.e0();
                    }
                    K.e_2.U(setMeasurePolicy, composer, columnPolicy);
                    K.e_2.U(setLocals, composer, columnLocals);
                    if (composerImpl.O || !D3.k_2.a(composerImpl.G(), columnKey)) {
                        c2.b_2.o(columnKey, composerImpl, columnKey, setCompositeKey);
                    }
                    K.e_2.U(setModifier, composer, columnModifier);
                    y1_2.a(F3.a_2.B(), null, androidx.compose.foundation.layout.c_2.i(modifier, 54), 0L, composer, 432, 8);
                    s.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, 12));
                    // textAlign goes into the tenth argument of A4_2.b; the other A4_2.b calls in
                    // these files pass null in that slot.
                    P0.i_2 textAlign = new P0.i_2(3);
                    Z0_2 typography = m5.a;
                    A4_2.b("Ainda não convidaste ninguém.\nA comunidade é fechada: só entra quem for convidado.", null,
                            0L, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null,
                            ((l5) ((K.r_2) composer).k(typography)).k, composer, 6, 0, 65022);
                    composerImpl.p(true);
                    composerImpl.p(false);
                } else {
                    composerImpl.R(114049369);
                    float contentPadding = 16;
                    // Content padding is 16 on three sides and 96 on the fourth, with 10 between
                    // items.
                    P_2 listPadding = new P_2(contentPadding, contentPadding, contentPadding, 96);
                    s.d_2 top = s.m_2.a;
                    s.j_2 spacedBy = new s.j_2(10);
                    composerImpl.R(114054949);
                    // The list content is rebuilt if the state, the context or the view model
                    // reports a change; as above, | keeps every check running.
                    boolean inputsChanged = composerImpl.f(currentState) | composerImpl.h(currentContext);
                    InvitesViewModel invitesViewModel = (InvitesViewModel) currentViewModel;
                    boolean anyChanged = inputsChanged | composerImpl.h(invitesViewModel);
                    Object remembered = composerImpl.G();
                    if (anyChanged || remembered == empty) {
                        remembered = new ListContent(currentState, currentContext, invitesViewModel, 1);
                        composerImpl.b0(remembered);
                    }
                    C3.c_2 listContent = (C3.c_2) remembered;
                    composerImpl.p(false);
                    // Two groups are open around this call: 114054949 was closed just above, and
                    // the p(false) after this call closes 114049369.
                    W_2.a(null, null, listPadding, false, spacedBy, null, null, false, listContent, composer, 24960, 235);
                    composerImpl.p(false);
                }
                // Closes the box node opened by V() above, after whichever of the three branches
                // ran.
                composerImpl.p(true);
                return unit;
            }
        }
    }
}
