/*
 * Builds three pieces of Compose UI from one Function3 whose variant, fixed by the chosen
 * constructor, picks the branch in invoke. The top bar variant lays out a box holding an icon and
 * a dropdown, and builds the dropdown's content as a new menu-variant instance from its own
 * fields, so states, the view model and the context flow from the top bar into the menu items. The
 * sheet variant lays out a column with a heading, a hint, a height-capped group list, a name field
 * with a create button, and a cancel and save row. Click handlers are cached and rebuilt only when
 * their keys change.
 */
package app.message;

import C3.Function0;
import C3.Function1;
import C3.Function3;

import D3.Intrinsics;

import E0.K_2;

import H.A4_2;
import H.G0_2;
import H.I0_2;
import H.Y1_2;
import H.d3_2;
import H.i0_2;
import H.l5;
import H.m5;

import K.Composer;
import K.ComposerImpl;
import K.CompositionLocalMap;
import K.MutableState;
import K.Y_2;
import K.Z0_2;

import W.Modifier;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import app.activity.StateResetAction;
import app.auth.ContextLambda;
import app.auth.TextStateSetter;
import app.profile.ui.CopySelectionAction;
import app.profile.ui.DialogButtons;
import app.profile.ui.SaveGroupAction;
import app.profile.ui.ToggleSelectionAction;

import java.time.format.DateTimeFormatter;
import java.util.Iterator;
import java.util.List;

import app.util.Unit;

import pt.miguel.dailymessages.data.GroupWithCount;

import s.ColumnScope;
import s.RowScope;
import s.U_2;
import s.V_2;
import s.X_2;

import t0.F;

// Shared composable lambda: variant 0 is the overflow menu, 1 the top bar actions, 2 the save-to-group sheet.
public final class MessageActionsContent implements Function3 {
    /**
     * What each slot holds depends on the variant. In variant 2 the Object slots hold the group
     * list, the selection and callbacks. In variants 0 and 1 they hold states, the view model and
     * the context, and invoke casts each slot back to the type its variant stored.
     */
    public final int variant;
    /**
     * Holds the publish item's target in variant 0, the expanded flag in variant 1 and the
     * new-collection name text in variant 2.
     */
    public final MutableState primaryState;
    /**
     * Holds the edit item's target in variant 0. In variant 1 it is the state handed to the menu
     * as its publish target, and in variant 2 it is the dialog state.
     */
    public final MutableState secondaryState;
    /**
     * Holds the delete item's target in variant 0, the menu's edit target in variant 1 and the
     * group list in variant 2.
     */
    public final Object firstArg;
    /**
     * Holds the UI state in variant 0, the menu's delete target in variant 1 and the selection in
     * variant 2.
     */
    public final Object secondArg;
    /**
     * Holds the MessageViewModel in variants 0 and 1 and the onDismiss callback used by cancel in
     * variant 2.
     */
    public final Object actionArg;
    /**
     * Holds the expanded flag in variant 0, the UI state in variant 1 and the onCreate callback in
     * variant 2.
     */
    public final Object stateArg;
    /**
     * Holds the Context in variants 0 and 1 and the onSave callback in variant 2.
     */
    public final Object hostArg;

    /**
     * Variant 0 is the menu. primary, secondary and firstArg are the targets of the first three
     * items. secondArg is the UI state, and stateArg is the expanded flag that every item closes.
     */
    public MessageActionsContent(MutableState firstState, MutableState secondState, MutableState thirdState, MessageViewModel viewModel, MutableState uiState, Context context, MutableState expandedState) {
        this.variant = 0;
        this.primaryState = firstState;
        this.secondaryState = secondState;
        this.firstArg = thirdState;
        // The view model goes to actionArg and the UI state to secondArg, which is not parameter
        // order. The menu branch casts secondArg to MutableState and actionArg to
        // MessageViewModel, so these two must stay as assigned.
        this.actionArg = viewModel;
        this.secondArg = uiState;
        this.hostArg = context;
        this.stateArg = expandedState;
    }

    /**
     * Variant 1 is the top bar. The first argument becomes primaryState, which is both the icon's
     * toggle target and the menu's open flag. The other three states are passed on to variant 0 in
     * a shifted order.
     */
    public MessageActionsContent(MutableState expandedState, MutableState firstState, MutableState secondState, MutableState thirdState, MessageViewModel viewModel, MutableState uiState, Context context) {
        this.variant = 1;
        this.primaryState = expandedState;
        this.secondaryState = firstState;
        this.firstArg = secondState;
        this.secondArg = thirdState;
        this.actionArg = viewModel;
        this.stateArg = uiState;
        this.hostArg = context;
    }

    /**
     * Variant 2 is the sheet. nameState backs the new-collection field, and dialogState is handed
     * to SaveGroupAction together with it.
     */
    public MessageActionsContent(List groups, U.t_2 selection, MutableState nameState, Function1 onCreate, MutableState dialogState, Function0 onDismiss, Function1 onSave) {
        // Here stateArg and hostArg both hold functions, onCreate and onSave. The sheet branch
        // casts them as Function1, so a wrong type fails only when the sheet is composed.
        this.variant = 2;
        this.firstArg = groups;
        this.secondArg = selection;
        this.primaryState = nameState;
        this.stateArg = onCreate;
        this.secondaryState = dialogState;
        this.actionArg = onDismiss;
        this.hostArg = onSave;
    }

    /**
     * In every variant, arg1 is the scope receiver, arg2 the Composer and arg3 the change bits.
     * Only the scope type differs: ColumnScope for variants 0 and 2, RowScope for variant 1.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // All slots are copied to locals before the switch. Each branch casts only the slots its
        // own variant filled, with the types that constructor stored.
        MutableState secondary = secondaryState;
        MutableState primary = primaryState;
        Unit unit = Unit.a;
        Object host = hostArg;
        Object action = actionArg;
        Object stateHolder = stateArg;
        Object second = secondArg;
        Y_2 empty = K.m_2.a;
        Object first = firstArg;
        // The constructors only set 0, 1 or 2, so the default branch is reached only by the sheet
        // variant.
        switch (this.variant) {
            case 0: {
        ColumnScope scope = (ColumnScope) arg1;
        Composer composer = (Composer) arg2;
        // As a worked case, 18 gives 18 & 17 = 16 and may skip. A value of 0 or 17 fails the test,
        // so the body always runs.
        int changed = ((Number) arg3).intValue();
        Intrinsics.f(scope, "$this$DropdownMenu");
        // When the changed bits give 16 with bit 0 clear and x() allows skipping, L() reuses the
        // previous output and nothing below runs.
        if ((changed & 17) == 16) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.x()) {
                composerImpl.L();
                return unit;
            }
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Each R(key) is paired with a p(false) whether or not its item is emitted, so the groups
        // stay balanced on every path.
        composerImpl.R(1174556605);
        DateTimeFormatter dateTimeFormatter = MessageUi.dateFormat;
        MutableState uiState = (MutableState) second;
        // Only the publish rule uses this copy of mine; the later rules call getValue again.
        boolean owned = ((MessageUiState) uiState.getValue()).mine;
        MutableState expanded = (MutableState) stateHolder;
        // The rules are checked in order: owned and not public; owned, private and saved locally;
        // owned and saved locally; not owned and saved locally. The context item is always shown. One
        // state can match several rules; for example, owned, private and saved locally shows the
        // first three items.
        if (owned && !Intrinsics.a(((MessageUiState) uiState.getValue()).visibility, "public")) {
            S.a_2 label = ShareComposableCache.publishLabel;
            composerImpl.R(1174563609);
            // The cached click action is rebuilt only when the target state changes or the slot is
            // still empty. Otherwise the same instance is reused across recompositions.
            boolean stateChanged = composerImpl.f(primary);
            Object remembered = composerImpl.G();
            if (stateChanged || remembered == empty) {
                // Publish, edit and delete all capture the same expanded state and differ in
                // target and in the trailing 0, 1 or 2. expanded is not a cache key, so a cached
                // action keeps the expanded instance it captured until its target changes.
                remembered = new MenuCloseAction(expanded, primary, 0);
                composerImpl.b0(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composerImpl.p(false);
            // All five menu items use the same argument list and differ only in label and onClick;
            // the trailing 6 is the same for each.
            H.u_2.b(label, onClick, null, null, null, false, null, null, null, composerImpl, 6);
        }
        composerImpl.p(false);
        composerImpl.R(1174568388);
        // Edit, delete and remove all need a non-null phrase, but publish does not. So an owned
        // non-public message with no phrase still shows publish.
        if (((MessageUiState) uiState.getValue()).mine && Intrinsics.a(((MessageUiState) uiState.getValue()).visibility, "private")
                && ((MessageUiState) uiState.getValue()).phrase != null) {
            S.a_2 label = ShareComposableCache.editLabel;
            composerImpl.R(1174575919);
            boolean stateChanged = composerImpl.f(secondary);
            Object remembered = composerImpl.G();
            if (stateChanged || remembered == empty) {
                remembered = new MenuCloseAction(expanded, secondary, 1);
                composerImpl.b0(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composerImpl.p(false);
            H.u_2.b(label, onClick, null, null, null, false, null, null, null, composerImpl, 6);
        }
        composerImpl.p(false);
        composerImpl.R(1174580355);
        // Delete ignores visibility. For example, an owned public message with a phrase fails
        // publish and edit, but shows delete and then the context item.
        if (((MessageUiState) uiState.getValue()).mine && ((MessageUiState) uiState.getValue()).phrase != null) {
            S.a_2 label = ShareComposableCache.deleteMessageLabel;
            composerImpl.R(1174586584);
            // first is cast only inside this rule, so a firstArg of another type is not noticed
            // until an owned message with a phrase is shown.
            MutableState targetState = (MutableState) first;
            boolean stateChanged = composerImpl.f(targetState);
            Object remembered = composerImpl.G();
            if (stateChanged || remembered == empty) {
                remembered = new MenuCloseAction(expanded, targetState, 2);
                composerImpl.b0(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composerImpl.p(false);
            H.u_2.b(label, onClick, null, null, null, false, null, null, null, composerImpl, 6);
        }
        composerImpl.p(false);
        composerImpl.R(1174591334);
        // This item needs mine to be false, so it never appears with publish, edit or delete. A
        // message that is not owned but has a phrase shows only this item and the context item.
        if (!((MessageUiState) uiState.getValue()).mine && ((MessageUiState) uiState.getValue()).phrase != null) {
            S.a_2 label = ShareComposableCache.removeFromCollectionsLabel;
            composerImpl.R(1174598245);
            MessageViewModel messageViewModel = (MessageViewModel) action;
            // The only key is the view model. expanded, which ShareScreenActions also captures, is
            // not a key, so the cached action keeps the expanded state it first captured.
            boolean modelChanged = composerImpl.h(messageViewModel);
            Object remembered = composerImpl.G();
            if (modelChanged || remembered == empty) {
                remembered = new ShareScreenActions(messageViewModel, expanded, 2);
                composerImpl.b0(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composerImpl.p(false);
            H.u_2.b(label, onClick, null, null, null, false, null, null, null, composerImpl, 6);
        }
        composerImpl.p(false);
        S.a_2 contextLabel = ShareComposableCache.shareTextLabel;
        composerImpl.R(1174607562);
        // This cache is keyed on both the UI state and the context, so a new context produces a
        // new ContextLambda.
        boolean stateChanged = composerImpl.f(uiState);
        // hostArg is cast to Context here; in variant 0 the constructor always fills it with the
        // context argument.
        Context context = (Context) host;
        // The single | does not short-circuit, so the context check runs even when stateChanged is
        // already true. The same pattern is used for every two-key cache in this class.
        boolean invalid = stateChanged | composerImpl.h(context);
        Object remembered = composerImpl.G();
        if (invalid || remembered == empty) {
            remembered = new ContextLambda(context, expanded, uiState);
            composerImpl.b0(remembered);
        }
        Function0 onClick = (Function0) remembered;
        composerImpl.p(false);
        H.u_2.b(contextLabel, onClick, null, null, null, false, null, null, null, composerImpl, 6);
        return unit;
            }
            case 1: {
        RowScope scope = (RowScope) arg1;
        Composer composer = (Composer) arg2;
        int changed = ((Number) arg3).intValue();
        Intrinsics.f(scope, "$this$TopAppBar");
        if ((changed & 17) == 16) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.x()) {
                composerImpl.L();
                return unit;
            }
        }
        W.n_2 modifierCompanion = W.n_2.a;
        F measurePolicy = s.r_2.e(W.b_2.f, false);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        int keyHash = composerImpl.P;
        CompositionLocalMap localMap = composerImpl.m();
        Modifier materialized = W.a_2.d(composer, modifierCompanion);
        v0.k_2.e.getClass();
        v0.i_2 nodeFactory = v0.j_2.b;
        // V() opens the box node. When O is true the node is being inserted and is built from
        // nodeFactory; otherwise e0() reuses the existing node. The p(true) at the end of this
        // variant closes it.
        composerImpl.V();
        if (composerImpl.O) {
            composerImpl.l(nodeFactory);
        } else {
            composerImpl.e0();
        }
        // Every layout node in this class gets the same v0.j_2 settings in the same order, with
        // the key hash written between the locals and the modifier. Variant 2 repeats this
        // sequence for each node it opens.
        K.e_2.U(v0.j_2.f, composer, measurePolicy);
        K.e_2.U(v0.j_2.e, composer, localMap);
        v0.h_2 setKeyHash = v0.j_2.g;
        // The key hash is written only on insert or when the stored value differs.
        if (composerImpl.O || !Intrinsics.a(composerImpl.G(), keyHash)) {
            c2.b_2.o(keyHash, composerImpl, keyHash, setKeyHash);
        }
        K.e_2.U(v0.j_2.d, composer, materialized);
        composerImpl.R(1233117824);
        Object remembered = composerImpl.G();
        MutableState expanded = primaryState;
        // These two caches have no keys, so the toggle and dismiss actions are built once per slot
        // and keep the expanded state captured on first composition.
        if (remembered == empty) {
            // The icon click and the dismiss action wrap the same expanded state and differ only
            // in the trailing 24 or 25 given to StateResetAction.
            remembered = new StateResetAction(expanded, 24);
            composerImpl.b0(remembered);
        }
        Function0 onIconClick = (Function0) remembered;
        composerImpl.p(false);
        Y1_2.h(onIconClick, null, false, null, null, ShareComposableCache.moreOptionsLabel, composer, 196614, 30);
        DateTimeFormatter dateTimeFormatter = MessageUi.dateFormat;
        // expanded must hold a non-null Boolean, because a null throws NullPointerException when
        // unboxed. The value is read during composition and passed to the dropdown as it is.
        boolean isExpanded = (Boolean) expanded.getValue();
        composerImpl.R(1233124929);
        Object rememberedDismiss = composerImpl.G();
        if (rememberedDismiss == empty) {
            rememberedDismiss = new StateResetAction(expanded, 25);
            composerImpl.b0(rememberedDismiss);
        }
        Function0 onDismiss = (Function0) rememberedDismiss;
        composerImpl.p(false);
        // In this variant stateHolder is the UI state and action is the view model, matching the
        // variant 1 constructor. Both are passed on unchanged to the menu instance.
        MutableState uiState = (MutableState) stateHolder;
        MessageViewModel messageViewModel = (MessageViewModel) action;
        // The menu content is a variant 0 instance. secondaryState, firstArg and secondArg fill
        // its three target slots, and expanded becomes the flag its items close.
        H.u_2.a(isExpanded, onDismiss, null, 0L, null, null, null, 0L, 0.0f, 0.0f, null,
                S.b_2.c(-662097893, new MessageActionsContent(secondaryState, (MutableState) first, (MutableState) second, messageViewModel, uiState, (Context) host, expanded), composer), composer, 48,
                48);
        composerImpl.p(true);
        return unit;
            }
            default: {
        ColumnScope scope = (ColumnScope) arg1;
        Composer composer = (Composer) arg2;
        int changed = ((Number) arg3).intValue();
        Intrinsics.f(scope, "$this$ModalBottomSheet");
        if ((changed & 17) == 16) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.x()) {
                composerImpl.L();
                return unit;
            }
        }
        // The sheet nests its nodes this way: an outer column holds the heading, the hint, a
        // scrolling list column with one row per group, a row with the name field and create
        // button, and a row with the cancel and save buttons, with spacers between them.
        W.n_2 modifierCompanion = W.n_2.a;
        Modifier fillModifier = s.e_2.e(androidx.compose.foundation.layout.c_2.a);
        float padding = 20;
        Modifier paddedModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.a_2.k(fillModifier, padding,
                0.0f, 2), 0.0f, 0.0f, 0.0f, padding, 7);
        s.f_2 columnArrangement = s.m_2.c;
        W.g columnAlignment = W.b_2.r;
        s.w_2 columnPolicy = s.u_2.a(columnArrangement, columnAlignment, composer, 0);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        int keyHash = composerImpl.P;
        CompositionLocalMap localMap = composerImpl.m();
        Modifier materialized = W.a_2.d(composer, paddedModifier);
        v0.k_2.e.getClass();
        v0.i_2 nodeFactory = v0.j_2.b;
        composerImpl.V();
        if (composerImpl.O) {
            composerImpl.l(nodeFactory);
        } else {
            composerImpl.e0();
        }
        v0.h_2 setMeasurePolicy = v0.j_2.f;
        K.e_2.U(setMeasurePolicy, composer, columnPolicy);
        v0.h_2 setLocalMap = v0.j_2.e;
        K.e_2.U(setLocalMap, composer, localMap);
        v0.h_2 setKeyHash = v0.j_2.g;
        if (composerImpl.O || !Intrinsics.a(composerImpl.G(), keyHash)) {
            c2.b_2.o(keyHash, composerImpl, keyHash, setKeyHash);
        }
        v0.h_2 setModifier = v0.j_2.d;
        K.e_2.U(setModifier, composer, materialized);
        Z0_2 typographyLocal = m5.a;
        ComposerImpl localsComposer = (ComposerImpl) composer;
        A4_2.b("Guardar em", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                ((l5) localsComposer.k(typographyLocal)).h, composer, 6, 0, 65534);
        s.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifierCompanion, 4));
        K_2 bodyStyle = ((l5) localsComposer.k(typographyLocal)).l;
        // Both the heading and the hint are fixed Portuguese strings. The hint tells the user that
        // if nothing is chosen, the item goes to «Guardadas».
        A4_2.b("Sem escolher nada, vai para «Guardadas».", null, ((G0_2) localsComposer.k(I0_2.a)).s, 0L,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 6, 0, 65530);
        // spacing 8 is used for the gap after the hint, the gap after the list and the first
        // padding value of each group label. The other gaps are 4 after the heading and 12 before
        // the buttons.
        float spacing = 8;
        s.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifierCompanion, spacing));
        // The group list is capped at a height of 320 and scrolls vertically when its content is
        // taller.
        Modifier scrollModifier = J2.a_2.O(androidx.compose.foundation.layout.c_2.e(modifierCompanion, 0.0f, 320, 1), J2.a_2.I(composer));
        // The list column uses the same arrangement and alignment as the outer column, but has its
        // own key hash, locals and scroll-capped modifier.
        s.w_2 listPolicy = s.u_2.a(columnArrangement, columnAlignment, composer, 0);
        int listKeyHash = composerImpl.P;
        CompositionLocalMap listLocalMap = composerImpl.m();
        Modifier listModifier = W.a_2.d(composer, scrollModifier);
        composerImpl.V();
        if (composerImpl.O) {
            composerImpl.l(nodeFactory);
        } else {
            composerImpl.e0();
        }
        K.e_2.U(setMeasurePolicy, composer, listPolicy);
        K.e_2.U(setLocalMap, composer, listLocalMap);
        if (composerImpl.O || !Intrinsics.a(composerImpl.G(), listKeyHash)) {
            c2.b_2.o(listKeyHash, composerImpl, listKeyHash, setKeyHash);
        }
        K.e_2.U(setModifier, composer, listModifier);
        composerImpl.R(1412101136);
        // first must be a List of GroupWithCount, and any other element throws ClassCastException
        // at the cast inside the loop. An empty list draws no rows, but the list column is still
        // emitted.
        Iterator iterator = ((List) first).iterator();
        W.h_2 verticalAlignment;
        U.t_2 selection;
        // verticalAlignment and selection are assigned before the hasNext check, so they are set
        // even when the group list is empty. The field row and the save action below depend on
        // them.
        while (true) {
            boolean hasNext = iterator.hasNext();
            verticalAlignment = W.b_2.p;
            selection = (U.t_2) second;
            if (!hasNext) {
                break;
            }
            GroupWithCount groupWithCount = (GroupWithCount) iterator.next();
            // A group counts as selected when selection contains its uuid. The same boolean feeds
            // the row's first child, the cache key and ToggleSelectionAction, so all three agree
            // within one composition.
            boolean contains = selection.contains(groupWithCount.getUuid());
            FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
            composerImpl.R(127391675);
            // This cache is keyed on both the group's selected state and the group itself, so a
            // toggle rebuilds the action with the new contains value.
            boolean invalid = composerImpl.g(contains) | composerImpl.f(groupWithCount);
            Object remembered = composerImpl.G();
            if (invalid || remembered == empty) {
                remembered = new ToggleSelectionAction(contains, selection, groupWithCount, 0);
                composerImpl.b0(remembered);
            }
            Function0 onToggle = (Function0) remembered;
            composerImpl.p(false);
            Modifier clickableModifier = androidx.compose.foundation.a_2.e(fillWidth, false, null, onToggle, 7);
            V_2 rowPolicy = U_2.a(s.m_2.a, verticalAlignment, composer, 48);
            int rowKeyHash = composerImpl.P;
            CompositionLocalMap rowLocalMap = composerImpl.m();
            Modifier rowModifier = W.a_2.d(composer, clickableModifier);
            v0.k_2.e.getClass();
            v0.i_2 rowFactory = v0.j_2.b;
            composerImpl.V();
            if (composerImpl.O) {
                composerImpl.l(rowFactory);
            } else {
                composerImpl.e0();
            }
            K.e_2.U(v0.j_2.f, composer, rowPolicy);
            K.e_2.U(v0.j_2.e, composer, rowLocalMap);
            v0.h_2 rowSetKeyHash = v0.j_2.g;
            if (composerImpl.O || !Intrinsics.a(composerImpl.G(), rowKeyHash)) {
                c2.b_2.o(rowKeyHash, composerImpl, rowKeyHash, rowSetKeyHash);
            }
            K.e_2.U(v0.j_2.d, composer, rowModifier);
            // The toggle action goes on the row's modifier; this first child gets contains and a
            // null second argument.
            i0_2.a(contains, null, false, null, null, composer, 48);
            // The label is F3.a_2.q of the group followed by its phrase count in parentheses; a
            // count of 3 ends the label with " (3)".
            String str = F3.a_2.q(groupWithCount) + " (" + groupWithCount.getPhraseCount() + ")";
            K_2 itemStyle = ((l5) localsComposer.k(m5.a)).j;
            A4_2.b(str, androidx.compose.foundation.layout.a_2.l(modifierCompanion, spacing, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, itemStyle, composer, 48, 0, 65532);
            // This closes the row node opened in this iteration. The p(false) after the loop
            // closes the R group around the whole list.
            composerImpl.p(true);
        }
        composerImpl.p(false);
        // This ends the scrolling list column, before the field row is opened.
        composerImpl.p(true);
        s.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifierCompanion, spacing));
        V_2 fieldRowPolicy = U_2.a(s.m_2.a, verticalAlignment, composer, 48);
        int fieldKeyHash = composerImpl.P;
        CompositionLocalMap fieldLocalMap = composerImpl.m();
        Modifier fieldRowModifier = W.a_2.d(composer, modifierCompanion);
        v0.k_2.e.getClass();
        v0.i_2 rowFactory = v0.j_2.b;
        // The field row is built with the same policy arguments as each group row, reusing the
        // verticalAlignment set in the loop.
        composerImpl.V();
        if (composerImpl.O) {
            composerImpl.l(rowFactory);
        } else {
            composerImpl.e0();
        }
        v0.h_2 setRowPolicy = v0.j_2.f;
        K.e_2.U(setRowPolicy, composer, fieldRowPolicy);
        v0.h_2 setRowLocalMap = v0.j_2.e;
        K.e_2.U(setRowLocalMap, composer, fieldLocalMap);
        v0.h_2 setRowKeyHash = v0.j_2.g;
        if (composerImpl.O || !Intrinsics.a(composerImpl.G(), fieldKeyHash)) {
            c2.b_2.o(fieldKeyHash, composerImpl, fieldKeyHash, setRowKeyHash);
        }
        v0.h_2 setRowModifier = v0.j_2.d;
        K.e_2.U(setRowModifier, composer, fieldRowModifier);
        X_2 rowScope = X_2.a;
        // name is read once here for the field. The create button's enabled test reads primary
        // again instead of reusing name.
        String name = (String) primary.getValue();
        // The weight makes the text field take whatever row width the create button leaves.
        Modifier weightedModifier = rowScope.a(modifierCompanion, true);
        composerImpl.R(1412135174);
        boolean nameChanged = composerImpl.f(primary);
        Object rememberedSetter = composerImpl.G();
        if (nameChanged || rememberedSetter == empty) {
            rememberedSetter = new TextStateSetter(primary, 2);
            composerImpl.b0(rememberedSetter);
        }
        Function1 onValueChange = (Function1) rememberedSetter;
        composerImpl.p(false);
        d3_2.a(name, onValueChange, weightedModifier, false, false, null, DialogButtons.newCollectionHeader, null, null, null, null, null, null, false, null,
                null, null, true, 0, 0, null, null, null, composer, 1572864, 12582912, 0, 8257464);
        composerImpl.R(1412142944);
        boolean nameStateChanged = composerImpl.f(primary);
        // The create action is keyed on the name state and onCreate but not on the dialog state in
        // secondary, which SaveGroupAction also captures. A new dialog state instance therefore
        // keeps the first one captured.
        Function1 onCreate = (Function1) stateHolder;
        boolean invalid = nameStateChanged | composerImpl.f(onCreate);
        Object rememberedCreate = composerImpl.G();
        if (invalid || rememberedCreate == empty) {
            rememberedCreate = new SaveGroupAction(onCreate, primary, secondary, 0);
            composerImpl.b0(rememberedCreate);
        }
        Function0 onCreateClick = (Function0) rememberedCreate;
        composerImpl.p(false);
        // Create stays disabled while L3.j_2.k0 holds for the current name. The name is read again
        // on each recomposition.
        Y1_2.l(onCreateClick, null, !L3.j_2.k0((String) primary.getValue()), null, null, null, null, null, null, DialogButtons.createButton,
                composer, 805306368, 506);
        // This p(true) closes the field row, so the create button is the row's last child and the
        // spacer below sits back in the outer column.
        composerImpl.p(true);
        s.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifierCompanion, 12));
        s.d_2 endArrangement = s.m_2.b;
        FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
        // The buttons row spans the full width with the arrangement held in endArrangement, and
        // places cancel before save.
        V_2 buttonsPolicy = U_2.a(endArrangement, W.b_2.o, composer, 6);
        int buttonsKeyHash = composerImpl.P;
        CompositionLocalMap buttonsLocalMap = composerImpl.m();
        Modifier buttonsModifier = W.a_2.d(composer, fillWidth);
        composerImpl.V();
        if (composerImpl.O) {
            composerImpl.l(rowFactory);
        } else {
            composerImpl.e0();
        }
        K.e_2.U(setRowPolicy, composer, buttonsPolicy);
        K.e_2.U(setRowLocalMap, composer, buttonsLocalMap);
        if (composerImpl.O || !Intrinsics.a(composerImpl.G(), buttonsKeyHash)) {
            c2.b_2.o(buttonsKeyHash, composerImpl, buttonsKeyHash, setRowKeyHash);
        }
        K.e_2.U(setRowModifier, composer, buttonsModifier);
        S.a_2 cancelLabel = DialogButtons.cancelButton;
        // Cancel calls the stored Function0 directly, with no cached wrapper.
        Y1_2.l((Function0) action, null, false, null, null, null, null, null, null, cancelLabel, composer, 805306368, 510);
        composerImpl.R(1412159253);
        Function1 onSave = (Function1) host;
        // This cache is keyed on onSave only, so the selection is captured when the action is
        // first built.
        boolean saveChanged = composerImpl.f(onSave);
        Object rememberedSave = composerImpl.G();
        if (saveChanged || rememberedSave == empty) {
            rememberedSave = new CopySelectionAction(onSave, selection, 0);
            composerImpl.b0(rememberedSave);
        }
        Function0 onSaveClick = (Function0) rememberedSave;
        composerImpl.p(false);
        Y1_2.b(onSaveClick, null, false, null, null, null, null, null, null, DialogButtons.saveButton, composer, 805306368, 510);
        composerImpl.p(true);
        // The two p(true) calls close the buttons row and then the outer column, in that order.
        composerImpl.p(true);
        return unit;
            }
        }
    }
}
