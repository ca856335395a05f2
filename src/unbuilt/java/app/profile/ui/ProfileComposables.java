/*
 * Renders one of four Compose layouts from a single three-argument invoke, choosing the branch by
 * the kind field: a share sheet with a selectable user list (0), a padded message list (1), a card
 * of schedules (2), and a profile card for any other value. The four constructor fields are
 * untyped slots that each branch casts to its own types, so a caller must pair every kind with
 * matching objects or invoke fails with ClassCastException. Every branch repeats two patterns:
 * cached callbacks (read slot with G(), rebuild and store with b0 when a key changed or the slot
 * holds the empty marker, bracketed by R(key)/p(false)) and node emission (V(), then l or e0, then
 * setters, closed by p(true)).
 */
package app.profile.ui;

import auth.TokenStore;
import E0.K_2;

import H.A4_2;
import H.G0_2;
import H.I0_2;
import H.Y1_2;
import H.d3_2;
import H.i0_2;
import H.l5;
import H.m5;

import app.community.settings.ContentSingletons;
import app.community.settings.ScheduleRow;
import app.community.settings.SettingsUiState;
import app.community.settings.SettingsViewModel;
import app.community.settings.SheetClickHandler;

import K.Y0;
import K.Y_2;
import K.Z0_2;
import K.e0_2;
import K.p0_2;
import K.r_2;

import U.t_2;

import W.q;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import java.util.ArrayList;
import java.util.Iterator;

import p.W_2;

import app.util.B_2;

import app.activity.ActionRunner;
import app.activity.SlotContent;

import app.auth.ContextLambda;
import app.auth.ScheduleLambda;
import app.auth.StateUpdateLambda;

import app.message.MessageListContent;
import app.message.MenuCloseAction;
import app.message.MessageViewModel;

import app.schedule.ScheduleItemKt;

import pt.miguel.dailymessages.net.UserBriefDto;

import s.O_2;
import s.P_2;
import s.U_2;
import s.V_2;
import s.X_2;
import s.u_2;
import s.w_2;
import s.x_2;

public final class ProfileComposables implements C3.f_2 {
    /**
     * Selects the branch in invoke; 0, 1 and 2 have their own cases and every other value,
     * including the 3 set by the first constructor, reaches the default profile card.
     */
    public final int kind;
    /**
     * Cast per branch: an ArrayList of UserBriefDto in case 0, a MessageViewModel in case 1, and a
     * SettingsViewModel in case 2 and the default branch.
     */
    public final Object owner;
    /**
     * Case 0 reads it as the filter text, case 1 hands it to MessageListContent, case 2 reads it
     * as a SettingsUiState, and the default branch builds the second button's handler from it.
     */
    public final e0_2 primaryState;
    /**
     * Case 0 casts it to the t_2 set of selected user ids, case 1 to an e0_2, case 2 to a Context,
     * and the default branch to the state behind the delete-account handler.
     */
    public final Object secondaryState;
    /**
     * Case 0 uses it directly as the dismiss button's C3.a_2, case 1 passes it to
     * MessageListContent, case 2 uses it as editing state, and the default branch as the edit-name
     * state.
     */
    public final Object tertiaryState;
    /**
     * Case 0 casts it to the C3.c_2 share callback, case 1 passes it to MessageListContent, case 2
     * uses it as dialog state, and the default branch reads the displayed name from it.
     */
    public final Object nameState;

    /**
     * Always sets kind 3, so instances built here only ever run the default branch; the four
     * states map in order to the account-action handler, delete-account handler, edit-name handler
     * and displayed name.
     */
    public ProfileComposables(SettingsViewModel settingsViewModel, e0_2 mutableState, e0_2 mutableState2, e0_2 mutableState3, e0_2 mutableState4) {
        this.kind = 3;
        this.owner = settingsViewModel;
        this.primaryState = mutableState;
        this.secondaryState = mutableState2;
        this.tertiaryState = mutableState3;
        this.nameState = mutableState4;
    }

    /**
     * Takes kind as given with no range check; the other arguments are stored uncast, so a type
     * mismatch only surfaces when invoke casts them for the chosen branch.
     */
    public ProfileComposables(e0_2 mutableState, Object owner, Object secondaryState, Object tertiaryState, Object nameState, int kind) {
        this.kind = kind;
        this.primaryState = mutableState;
        this.owner = owner;
        this.secondaryState = secondaryState;
        this.tertiaryState = tertiaryState;
        this.nameState = nameState;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObject, Object flagsObject) {
        W.n_2 baseModifier = W.n_2.a;
        e0_2 primary = this.primaryState;
        B_2 unit = B_2.a;
        Y_2 empty = K.m_2.a;
        Object tertiary = this.tertiaryState;
        Object nameHolder = this.nameState;
        Object ownerRef = this.owner;
        Object secondary = this.secondaryState;
        // 0: share sheet, 1: group list, 2: schedules card, otherwise: profile card
        switch (this.kind) {
            case 0:
                {
                    x_2 columnScope = (x_2) receiver;
                    K.n_2 composer = (K.n_2) composerObject;
                    int flags = ((Number) flagsObject).intValue();
                    D3.k_2.f(columnScope, "$this$ModalBottomSheet");
                    // Mask 0x11 keeps bits 0 and 4; the check passes only when bit 4 is set and
                    // bit 0 is clear, e.g. flags 16 gives 16 and qualifies, flags 17 gives 17 and
                    // does not. Only then is x() consulted, and when it is true L() runs and
                    // nothing below is emitted.
                    if ((flags & 0x11) == 16) {
                        r_2 composerImpl = (r_2) composer;
                        if (composerImpl.x()) {
                            composerImpl.L();
                            return unit;
                        }
                    }
                    W.n_2 modifier = W.n_2.a;
                    FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
                    q sheetModifier = s.e_2.e(fillWidth);
                    float sheetPadding = 20;
                    // The same 20 is fed twice, to a_2.k as its first float and to a_2.l as its
                    // fourth, over the full-width modifier.
                    q paddedModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.a_2.k(sheetModifier, sheetPadding,
                            0.0F, 2), 0.0F, 0.0F, 0.0F, sheetPadding, 7);
                    s.f_2 top = s.m_2.c;
                    W.g start = W.b_2.r;
                    w_2 columnPolicy = u_2.a(top, start, composer, 0);
                    r_2 composerImpl = (r_2) composer;
                    int keyHash = composerImpl.P;
                    p0_2 localMap = composerImpl.m();
                    q materialized = W.a_2.d(composer, paddedModifier);
                    v0.k_2.e.getClass();
                    v0.i_2 constructor = v0.j_2.b;
                    // First of several identical node setups: V(), then l(constructor) when O is
                    // true or e0() otherwise, then policy, locals and modifier through K.e_2.U.
                    // Each such setup is balanced later by a p(true).
                    composerImpl.V();
                    if (composerImpl.O) {
                        composerImpl.l(constructor);
                    } else {
                        composerImpl.e0();
                    }
                    v0.h_2 setPolicy = v0.j_2.f;
                    K.e_2.U(setPolicy, composer, columnPolicy);
                    v0.h_2 setLocals = v0.j_2.e;
                    K.e_2.U(setLocals, composer, localMap);
                    v0.h_2 setKeyHash = v0.j_2.g;
                    // The key hash is written through c2.b_2.o only when O is true or the slot
                    // returned by G() differs from keyHash, so an unchanged hash causes no write.
                    if (composerImpl.O || !D3.k_2.a(composerImpl.G(), keyHash)) {
                        c2.b_2.o(keyHash, composerImpl, keyHash, setKeyHash);
                    }
                    v0.h_2 setModifier = v0.j_2.d;
                    K.e_2.U(setModifier, composer, materialized);
                    Z0_2 localTypography = m5.a;
                    r_2 typographyComposer = (r_2) composer;
                    A4_2.b("Partilhar com", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            ((l5) typographyComposer.k(localTypography)).h, composer, 6, 0, 65534);
                    float gap = 8;
                    s.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, gap));
                    String filterText = (String) primary.getValue();
                    composerImpl.R(970736934);
                    // The filter callback is rebuilt only when f(primary) reports a change or the
                    // slot still holds the empty marker; otherwise the stored StateUpdateLambda is
                    // reused, so the text field receives the same instance across calls.
                    boolean filterChanged = composerImpl.f(primary);
                    Object filterUpdate = composerImpl.G();
                    if (filterChanged || filterUpdate == empty) {
                        filterUpdate = new StateUpdateLambda(primary, 3);
                        composerImpl.b0(filterUpdate);
                    }
                    C3.c_2 onFilterChange = (C3.c_2) filterUpdate;
                    composerImpl.p(false);
                    d3_2.a(filterText, onFilterChange, fillWidth, false, false, null, SearchComposables.searchHeader, null, null, null, null, null, null, false, null,
                            null, null, true, 0, 0, null, null, null, composer, 1573248, 12582912, 0, 8257464);
                    s.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, gap));
                    composerImpl.R(970744191);
                    // The owner list is drawn as it stands; filterText is not applied to it
                    // anywhere in this branch.
                    ArrayList list = (ArrayList) ownerRef;
                    // An empty list shows the muted message, but the list node below is still
                    // emitted, just with no rows.
                    if (list.isEmpty()) {
                        K_2 bodyStyle = ((l5) typographyComposer.k(localTypography)).k;
                        long mutedColor = ((G0_2) typographyComposer.k(I0_2.a)).s;
                        A4_2.b("Ningu\u00e9m para mostrar.", androidx.compose.foundation.layout.a_2.k(modifier, 0.0F, 16, 1),
                                mutedColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 54, 0,
                                65528);
                    }
                    composerImpl.p(false);
                    q listModifier = J2.a_2.O(androidx.compose.foundation.layout.c_2.e(modifier, 0.0F, 320, 1), J2.a_2.I(composer));
                    w_2 listPolicy = u_2.a(top, start, composer, 0);
                    int listKeyHash = composerImpl.P;
                    p0_2 listLocals = composerImpl.m();
                    q listMaterialized = W.a_2.d(composer, listModifier);
                    composerImpl.V();
                    if (composerImpl.O) {
                        composerImpl.l(constructor);
                    } else {
                        composerImpl.e0();
                    }
                    K.e_2.U(setPolicy, composer, listPolicy);
                    K.e_2.U(setLocals, composer, listLocals);
                    if (composerImpl.O || !D3.k_2.a(composerImpl.G(), listKeyHash)) {
                        c2.b_2.o(listKeyHash, composerImpl, listKeyHash, setKeyHash);
                    }
                    K.e_2.U(setModifier, composer, listMaterialized);
                    composerImpl.R(-1704193565);
                    Iterator iterator = list.iterator();
                    t_2 selected;
                    // selected is assigned before the exit test on every pass, including the final
                    // one, so it is already set when the loop breaks and the share button below
                    // can use it.
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        selected = (t_2) secondary;
                        if (!hasNext) {
                            break;
                        }
                        UserBriefDto dto = (UserBriefDto) iterator.next();
                        // Selection is decided by id, so two DTOs with the same id show the same
                        // state.
                        boolean contains = selected.contains(dto.getId());
                        W.h_2 centerVertically = W.b_2.p;
                        FillElement rowWidth = androidx.compose.foundation.layout.c_2.a;
                        composerImpl.R(-87843910);
                        // The toggle is keyed on contains and dto; selected is captured by
                        // ToggleItemAction but is not part of the check, so the rebuild comes from
                        // contains changing.
                        boolean changed = composerImpl.g(contains) | composerImpl.f(dto);
                        Object toggle = composerImpl.G();
                        if (changed || toggle == empty) {
                            toggle = new ToggleItemAction(contains, selected, dto, 0);
                            composerImpl.b0(toggle);
                        }
                        C3.a_2 onToggle = (C3.a_2) toggle;
                        composerImpl.p(false);
                        // onToggle is passed to foundation.a_2.e for the row modifier, so the
                        // callback is attached to the whole full-width row rather than only to the
                        // i0_2 control.
                        q rowModifier = androidx.compose.foundation.a_2.e(rowWidth, false, null, onToggle, 7);
                        V_2 rowPolicy = U_2.a(s.m_2.a, centerVertically, composer, 48);
                        int rowKeyHash = composerImpl.P;
                        p0_2 rowLocals = composerImpl.m();
                        q rowMaterialized = W.a_2.d(composer, rowModifier);
                        v0.k_2.e.getClass();
                        v0.i_2 rowConstructor = v0.j_2.b;
                        composerImpl.V();
                        if (composerImpl.O) {
                            composerImpl.l(rowConstructor);
                        } else {
                            composerImpl.e0();
                        }
                        K.e_2.U(v0.j_2.f, composer, rowPolicy);
                        K.e_2.U(v0.j_2.e, composer, rowLocals);
                        v0.h_2 rowSetKeyHash = v0.j_2.g;
                        if (composerImpl.O || !D3.k_2.a(composerImpl.G(), rowKeyHash)) {
                            c2.b_2.o(rowKeyHash, composerImpl, rowKeyHash, rowSetKeyHash);
                        }
                        K.e_2.U(v0.j_2.d, composer, rowMaterialized);
                        // Receives contains as its first value, the same boolean that keys the
                        // toggle, so the row and its callback stay in step.
                        i0_2.a(contains, null, false, null, null, composer, 48);
                        String displayName = dto.getDisplayName();
                        K_2 nameStyle = ((l5) typographyComposer.k(m5.a)).j;
                        A4_2.b(displayName, androidx.compose.foundation.layout.a_2.l(modifier, gap, 0.0F, 0.0F, 0.0F, 14), 0L,
                                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, nameStyle, composer, 48, 0, 65532);
                        // Closes this row's node; the two calls that follow close the
                        // R(-1704193565) group with p(false) and the list node with p(true).
                        composerImpl.p(true);
                    }
                    composerImpl.p(false);
                    composerImpl.p(true);
                    s.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, 12));
                    s.d_2 end = s.m_2.b;
                    FillElement buttonsWidth = androidx.compose.foundation.layout.c_2.a;
                    V_2 buttonsPolicy = U_2.a(end, W.b_2.o, composer, 6);
                    int buttonsKeyHash = composerImpl.P;
                    p0_2 buttonsLocals = composerImpl.m();
                    q buttonsMaterialized = W.a_2.d(composer, buttonsWidth);
                    v0.k_2.e.getClass();
                    v0.i_2 buttonsConstructor = v0.j_2.b;
                    composerImpl.V();
                    if (composerImpl.O) {
                        composerImpl.l(buttonsConstructor);
                    } else {
                        composerImpl.e0();
                    }
                    K.e_2.U(v0.j_2.f, composer, buttonsPolicy);
                    K.e_2.U(v0.j_2.e, composer, buttonsLocals);
                    v0.h_2 buttonsSetKeyHash = v0.j_2.g;
                    if (composerImpl.O || !D3.k_2.a(composerImpl.G(), buttonsKeyHash)) {
                        c2.b_2.o(buttonsKeyHash, composerImpl, buttonsKeyHash, buttonsSetKeyHash);
                    }
                    K.e_2.U(v0.j_2.d, composer, buttonsMaterialized);
                    S.a_2 dismissContent = SearchComposables.searchButton;
                    // tertiary is handed straight to Y1_2.l with no cached wrapper, so a new
                    // object in that slot reaches the button on the next call.
                    Y1_2.l((C3.a_2) tertiary, null, false, null, null, null, null, null, null, dismissContent, composer, 805306368, 510);
                    composerImpl.R(-1704161482);
                    C3.c_2 onShare = (C3.c_2) nameHolder;
                    boolean shareChanged = composerImpl.f(onShare);
                    Object share = composerImpl.G();
                    if (shareChanged || share == empty) {
                        // Keyed only on onShare; selected is captured but not checked, so the
                        // cached CopySelectionAction stays while onShare is unchanged.
                        share = new CopySelectionAction(onShare, selected, 1);
                        composerImpl.b0(share);
                    }
                    C3.a_2 onConfirm = (C3.a_2) share;
                    composerImpl.p(false);
                    // Enabled only while the selection is non-empty: with no ids selected the
                    // third argument is false; its content is built from SlotContent over the same
                    // selected set.
                    Y1_2.b(onConfirm, null, !selected.isEmpty(), null, null, null, null, null, null,
                            S.b_2.c(-2013607864, new SlotContent(1, selected), composer), composer, 805306368, 506);
                    composerImpl.p(true);
                    // Closes the outer column opened before the header; the preceding p(true)
                    // closes the button row.
                    composerImpl.p(true);
                    return unit;
                }
            case 1:
                {
                    O_2 padding = (O_2) receiver;
                    K.n_2 composer = (K.n_2) composerObject;
                    int flags = ((Number) flagsObject).intValue();
                    D3.k_2.f(padding, "padding");
                    // When bits 0b110 of flags are clear, bit 2 (4) is added if f(padding) is
                    // true, else bit 1 (2); then mask 0x13 must equal 18. Example: flags 16 with f
                    // false gives 18 and qualifies; with f true it gives 20, and 20 & 0x13 = 16,
                    // so drawing goes on.
                    if ((((6 & flags) == 0 ? flags | (((r_2) composer).f(padding) ? 4 : 2) : flags) & 0x13) == 18) {
                        r_2 composerImpl = (r_2) composer;
                        if (composerImpl.x()) {
                            composerImpl.L();
                            return unit;
                        }
                    }
                    q listModifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.c, padding);
                    float contentPadding = 16;
                    // The list gets 16 on all four sides as content padding and a spacing of 12,
                    // separate from the receiver padding already applied to listModifier.
                    P_2 paddingValues = new P_2(contentPadding, contentPadding, contentPadding, contentPadding);
                    s.d_2 start = s.m_2.a;
                    s.j_2 spacing = new s.j_2(12);
                    r_2 composerImpl = (r_2) composer;
                    composerImpl.R(-787042442);
                    e0_2 listState = this.primaryState;
                    boolean stateChanged = composerImpl.f(listState);
                    MessageViewModel viewModel = (MessageViewModel) ownerRef;
                    // MessageListContent also captures tertiary and nameHolder, but they are not
                    // part of this check. A new instance of either one alone does not rebuild the
                    // content.
                    boolean changed = stateChanged | composerImpl.h(viewModel) | composerImpl.f((e0_2) secondary);
                    Object content = composerImpl.G();
                    if (changed || content == empty) {
                        content = new MessageListContent(listState, viewModel, (e0_2) tertiary, (e0_2) nameHolder, (e0_2) secondary);
                        composerImpl.b0(content);
                    }
                    C3.c_2 listContent = (C3.c_2) content;
                    composerImpl.p(false);
                    // composerImpl is passed as the composer argument, and the trailing ints 24960
                    // and 234 are flag words for W_2.a.
                    W_2.a(listModifier, null, paddingValues, false, spacing, null, null, false, listContent, composerImpl, 24960, 234);
                    return unit;
                }
            case 2:
                {
                    // primary is read as a SettingsUiState twice, once for the empty check and
                    // once to iterate, so both reads come from getValue at that moment.
                    Y0 settingsState = primary;
                    x_2 columnScope = (x_2) receiver;
                    K.n_2 composer = (K.n_2) composerObject;
                    int flags = ((Number) flagsObject).intValue();
                    D3.k_2.f(columnScope, "$this$Card");
                    if ((flags & 0x11) == 16) {
                        r_2 composerImpl = (r_2) composer;
                        if (composerImpl.x()) {
                            composerImpl.L();
                            return unit;
                        }
                    }
                    q cardModifier = androidx.compose.foundation.layout.a_2.k(baseModifier, 0.0F, 4, 1);
                    w_2 columnPolicy = u_2.a(s.m_2.c, W.b_2.r, composer, 0);
                    r_2 composerImpl = (r_2) composer;
                    int keyHash = composerImpl.P;
                    p0_2 localMap = composerImpl.m();
                    q materialized = W.a_2.d(composer, cardModifier);
                    v0.k_2.e.getClass();
                    v0.i_2 constructor = v0.j_2.b;
                    composerImpl.V();
                    if (composerImpl.O) {
                        composerImpl.l(constructor);
                    } else {
                        composerImpl.e0();
                    }
                    K.e_2.U(v0.j_2.f, composer, columnPolicy);
                    K.e_2.U(v0.j_2.e, composer, localMap);
                    v0.h_2 setKeyHash = v0.j_2.g;
                    if (composerImpl.O || !D3.k_2.a(composerImpl.G(), keyHash)) {
                        c2.b_2.o(keyHash, composerImpl, keyHash, setKeyHash);
                    }
                    K.e_2.U(v0.j_2.d, composer, materialized);
                    composerImpl.R(868619861);
                    // With no schedules the message is shown, and the add button further down is
                    // still emitted.
                    if (((SettingsUiState) settingsState.getValue()).schedules.isEmpty()) {
                        Z0_2 localTypography = m5.a;
                        K_2 bodyStyle = ((l5) ((r_2) composer).k(localTypography)).k;
                        A4_2.b("Sem hor\u00e1rios \u2014 n\u00e3o receber\u00e1s mensagens.",
                                androidx.compose.foundation.layout.a_2.i(baseModifier, 16), 0L, 0L, null, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 54, 0, 65532);
                    }
                    composerImpl.p(false);
                    composerImpl.R(868631442);
                    Iterator iterator = ((SettingsUiState) settingsState.getValue()).schedules.iterator();
                    e0_2 editingState;
                    e0_2 dialogState;
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        // As in case 0, these are assigned on every pass before the exit test so
                        // the add button after the loop can capture them.
                        editingState = (e0_2) tertiary;
                        dialogState = (e0_2) nameHolder;
                        if (!hasNext) {
                            break;
                        }
                        ScheduleRow schedule = (ScheduleRow) iterator.next();
                        composerImpl.R(669745411);
                        SettingsViewModel viewModel = (SettingsViewModel) ownerRef;
                        // Each schedule gets four callbacks, each cached under its own R key and
                        // rebuilt when the objects it captures change by h() or f(); the integers
                        // 3, 6, 7 and 6 given to ScheduleLambda, ContextLambda and ActionRunner
                        // select their variant.
                        boolean changed = composerImpl.h(viewModel) | composerImpl.f(schedule);
                        Object change = composerImpl.G();
                        if (changed || change == empty) {
                            change = new ScheduleLambda(viewModel, 3, schedule);
                            composerImpl.b0(change);
                        }
                        C3.c_2 onChange = (C3.c_2) change;
                        composerImpl.p(false);
                        composerImpl.R(669748080);
                        boolean scheduleChanged = composerImpl.f(schedule);
                        Object edit = composerImpl.G();
                        if (scheduleChanged || edit == empty) {
                            // Keyed only on schedule; editingState and dialogState are captured
                            // but unchecked, so new state objects alone do not rebuild this
                            // callback.
                            edit = new ContextLambda(schedule, editingState, dialogState, 6);
                            composerImpl.b0(edit);
                        }
                        C3.a_2 onEdit = (C3.a_2) edit;
                        composerImpl.p(false);
                        composerImpl.R(669751141);
                        boolean viewModelChanged = composerImpl.h(viewModel);
                        Context context = (Context) secondary;
                        boolean triggerChanged = viewModelChanged | composerImpl.h(context) | composerImpl.f(schedule);
                        Object trigger = composerImpl.G();
                        if (triggerChanged || trigger == empty) {
                            // Captures the Context from secondary, which is why h(context) is part
                            // of this key and not of the others.
                            trigger = new ContextLambda(viewModel, context, schedule, 7);
                            composerImpl.b0(trigger);
                        }
                        C3.a_2 onTrigger = (C3.a_2) trigger;
                        composerImpl.p(false);
                        composerImpl.R(669753915);
                        boolean deleteChanged = composerImpl.h(viewModel) | composerImpl.f(schedule);
                        Object delete = composerImpl.G();
                        if (deleteChanged || delete == empty) {
                            delete = new ActionRunner(viewModel, 6, schedule);
                            composerImpl.b0(delete);
                        }
                        C3.a_2 onDelete = (C3.a_2) delete;
                        composerImpl.p(false);
                        // Y1_2.g with 16 as a_2.k's first float follows each item, including the
                        // last, so n schedules produce n such calls.
                        ScheduleItemKt.ScheduleItem(schedule, onChange, onEdit, onTrigger, onDelete, composer, 0);
                        Y1_2.g(androidx.compose.foundation.layout.a_2.k(baseModifier, 16, 0.0F, 2), 0.0F, 0L, composer, 6, 6);
                    }
                    composerImpl.p(false);
                    composerImpl.R(868651303);
                    // No keys are checked here: the MenuCloseAction is created once when the slot
                    // is empty and then reused, even if editingState or dialogState later refer to
                    // different objects.
                    Object add = composerImpl.G();
                    if (add == empty) {
                        add = new MenuCloseAction(editingState, dialogState, 3);
                        composerImpl.b0(add);
                    }
                    C3.a_2 onAdd = (C3.a_2) add;
                    composerImpl.p(false);
                    // The value 805306422 differs from the 805306368 used on other Y1_2.l calls
                    // because this call also passes a modifier.
                    Y1_2.l(onAdd, androidx.compose.foundation.layout.a_2.k(baseModifier, 8, 0.0F, 2), false, null, null, null, null,
                            null, null, ContentSingletons.addScheduleContent, composer, 805306422, 508);
                    composerImpl.p(true);
                    return unit;
                }
            default:
                {
                    x_2 columnScope = (x_2) receiver;
                    K.n_2 composer = (K.n_2) composerObject;
                    int flags = ((Number) flagsObject).intValue();
                    D3.k_2.f(columnScope, "$this$Card");
                    if ((flags & 0x11) == 16) {
                        r_2 composerImpl = (r_2) composer;
                        if (composerImpl.x()) {
                            composerImpl.L();
                            return unit;
                        }
                    }
                    q cardModifier = androidx.compose.foundation.layout.a_2.i(baseModifier, 16);
                    w_2 columnPolicy = u_2.a(s.m_2.c, W.b_2.r, composer, 0);
                    r_2 composerImpl = (r_2) composer;
                    int keyHash = composerImpl.P;
                    p0_2 localMap = composerImpl.m();
                    q materialized = W.a_2.d(composer, cardModifier);
                    v0.k_2.e.getClass();
                    v0.i_2 constructor = v0.j_2.b;
                    composerImpl.V();
                    if (composerImpl.O) {
                        composerImpl.l(constructor);
                    } else {
                        composerImpl.e0();
                    }
                    v0.h_2 setPolicy = v0.j_2.f;
                    K.e_2.U(setPolicy, composer, columnPolicy);
                    v0.h_2 setLocals = v0.j_2.e;
                    K.e_2.U(setLocals, composer, localMap);
                    v0.h_2 setKeyHash = v0.j_2.g;
                    if (composerImpl.O || !D3.k_2.a(composerImpl.G(), keyHash)) {
                        c2.b_2.o(keyHash, composerImpl, keyHash, setKeyHash);
                    }
                    v0.h_2 setModifier = v0.j_2.d;
                    K.e_2.U(setModifier, composer, materialized);
                    // Read from the repository's preferences on every call with a null default;
                    // when the key is absent neither the email text nor the 4-unit spacer after it
                    // is emitted.
                    String email = ((SettingsViewModel) ownerRef).repository.store().preferences().getString(TokenStore.KEY_EMAIL, null);
                    composerImpl.R(868900759);
                    if (email != null) {
                        Z0_2 localTypography = m5.a;
                        A4_2.b(email, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                ((l5) ((r_2) composer).k(localTypography)).k, composer, 0, 0, 65534);
                        s.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(baseModifier, 4));
                    }
                    composerImpl.p(false);
                    W.h_2 centerVertically = W.b_2.p;
                    V_2 rowPolicy = U_2.a(s.m_2.a, centerVertically, composer, 48);
                    int rowKeyHash = composerImpl.P;
                    p0_2 rowLocals = composerImpl.m();
                    q rowMaterialized = W.a_2.d(composer, baseModifier);
                    composerImpl.V();
                    if (composerImpl.O) {
                        composerImpl.l(constructor);
                    } else {
                        composerImpl.e0();
                    }
                    K.e_2.U(setPolicy, composer, rowPolicy);
                    K.e_2.U(setLocals, composer, rowLocals);
                    if (composerImpl.O || !D3.k_2.a(composerImpl.G(), rowKeyHash)) {
                        c2.b_2.o(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
                    }
                    K.e_2.U(setModifier, composer, rowMaterialized);
                    X_2 rowScope = X_2.a;
                    String value = (String) ((e0_2) nameHolder).getValue();
                    // When L3.j_2.k0(value) is true the fixed placeholder text is shown instead of
                    // the stored value.
                    String displayName = L3.j_2.k0(value) ? "Sem nome definido" : value;
                    Z0_2 typographyLocal = m5.a;
                    r_2 typographyComposer = (r_2) composer;
                    K_2 titleStyle = ((l5) typographyComposer.k(typographyLocal)).i;
                    // rowScope.a(baseModifier, true) is applied only to the name text; the button
                    // after it in the same row uses no modifier.
                    A4_2.b(displayName, rowScope.a(baseModifier, true), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                            composer, 0, 0, 65532);
                    composerImpl.R(670027917);
                    e0_2 editNameState = (e0_2) tertiary;
                    boolean editChanged = composerImpl.f(editNameState);
                    Object editName = composerImpl.G();
                    if (editChanged || editName == empty) {
                        // The three handlers in this card share SheetClickHandler with kinds 10,
                        // 11 and 12, each over its own state, and each is rebuilt only when f()
                        // reports that state changed or the slot is empty.
                        editName = new SheetClickHandler(editNameState, 10);
                        composerImpl.b0(editName);
                    }
                    C3.a_2 onEditName = (C3.a_2) editName;
                    composerImpl.p(false);
                    Y1_2.l(onEditName, null, false, null, null, null, null, null, null, ContentSingletons.editNameContent, composer, 805306368, 510);
                    // Closes the name row; the account button and the items after it are emitted
                    // directly in the card's column.
                    composerImpl.p(true);
                    s.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(baseModifier, 8));
                    composerImpl.R(868923024);
                    boolean primaryChanged = composerImpl.f(primary);
                    Object accountAction = composerImpl.G();
                    if (primaryChanged || accountAction == empty) {
                        accountAction = new SheetClickHandler(primary, 11);
                        composerImpl.b0(accountAction);
                    }
                    C3.a_2 onAccountAction = (C3.a_2) accountAction;
                    composerImpl.p(false);
                    Y1_2.l(onAccountAction, null, false, null, null, null, null, null, null, ContentSingletons.accountActionContent, composer, 805306368, 510);
                    // Placed between the account-action button and the delete button, with 4 as
                    // a_2.k's second float.
                    Y1_2.g(androidx.compose.foundation.layout.a_2.k(baseModifier, 0.0F, 4, 1), 0.0F, 0L, composer, 6, 6);
                    composerImpl.R(868931120);
                    e0_2 deleteAccountState = (e0_2) secondary;
                    boolean deleteChanged = composerImpl.f(deleteAccountState);
                    Object deleteAccount = composerImpl.G();
                    if (deleteChanged || deleteAccount == empty) {
                        deleteAccount = new SheetClickHandler(deleteAccountState, 12);
                        composerImpl.b0(deleteAccount);
                    }
                    C3.a_2 onDeleteAccount = (C3.a_2) deleteAccount;
                    composerImpl.p(false);
                    Y1_2.l(onDeleteAccount, null, false, null, null, null, null, null, null, ContentSingletons.deleteAccountContent, composer, 805306368, 510);
                    K_2 warningStyle = ((l5) typographyComposer.k(typographyLocal)).l;
                    // Uses the same I0_2.a color field s as the empty-list message in case 0, with
                    // typography field l for its style.
                    A4_2.b("Apagar a conta remove as tuas mensagens e o teu perfil de forma permanente. As hist\u00f3rias que contaste em mensagens de outras pessoas ficam, sem o teu nome.",
                            null, ((G0_2) typographyComposer.k(I0_2.a)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, warningStyle, composer, 6, 0, 65530);
                    // Closes the card's column node opened at the start of this branch.
                    composerImpl.p(true);
                    return unit;
                }
        }
    }
}
