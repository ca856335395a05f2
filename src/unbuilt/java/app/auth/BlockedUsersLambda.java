/*
 * Each call to invoke runs one body, chosen by caseIndex, against the Composer and change flags it
 * is given. Most bodies first compare the change flags with a mask and, when the composer allows
 * it, skip to the group end without reading state. Click actions are created inside replace groups
 * with remember, keyed on state or callback, so a body reuses the same action object until its key
 * changes. Layout bodies open nodes with startNode, create or reuse them, apply the measure
 * policy, locals, key hash and modifier setters, and then close every group and node in reverse
 * order.
 */
package app.auth;

import A4.CollectionAction;

import C3.Function0;
import C3.Function1;
import C3.Function3;

import D3.Intrinsics;

import F4.CollectionCallbacks;
import app.collection.ui.CollectionComposeCache;
import app.collection.ui.CollectionUiState;

import G4.GroupMenuAction;
import app.message.ShareComposableCache;

import H.AndroidMenu_androidKt;
import H.DividerKt;
import H.IconKt;
import H.ListItemKt;
import H.ProgressIndicatorKt;
import H.SegmentedButtonDefaults;
import H.SegmentedButtonKt;
import H.SingleChoiceSegmentedButtonRowScope;
import H.TextKt;
import H.Typography;
import H.TypographyKt;
import H.w0_2;

import app.groups.BlockedUsersViewModel;
import app.groups.BlockedUsersUiState;

import app.data.db.PhraseUiKt;

import app.community.settings.ContentSingletons;

import K.Composer;
import K.ComposerEmpty;
import K.ComposerImpl;
import K.CompositionLocal;
import K.CompositionLocalMap;
import K.MutableState;

import P0.TextAlign;

import S.ComposableLambdaImpl;

import W.Alignment;
import W.AlignmentCompanion;
import W.ComposedModifierKt;
import W.HorizontalAlignment;
import W.Modifier;
import W.ModifierCompanion;

import d0.Shape;

import p.LazyDslKt;

import app.util.Unit;

import s.Arrangement;
import s.BoxKt;
import s.ColumnKt;
import s.ColumnMeasurePolicy;
import s.ColumnScope;
import s.PaddingValues;
import s.SpacerKt;

import t.LazyItemScope;

import t0.MeasurePolicy;

import v0.ComposeUiNode;
import v0.NodeConstructor;
import v0.NodeUpdaters;
import v0.SetterFunction;

/**
 * One Function3 with five composable bodies picked by caseIndex. state and callback are held as
 * Object and cast per case. Case 0 expects an AuthUiState state and an AuthViewModel. Case 1
 * expects a CollectionUiState state and CollectionCallbacks. Case 2 expects a MutableState and a
 * Function0. Case 3 expects a BlockedUsersUiState state and a BlockedUsersViewModel. The default case
 * treats both state and callback as click handlers. A mismatched pair fails with
 * ClassCastException when rendered.
 */
public final class BlockedUsersLambda implements Function3 {
    // caseIndex selects which composable body this instance renders
    public final int caseIndex;
    /**
     * Holds a MutableState in cases 0 to 3 (read through getValue in cases 0, 1 and 3, and only
     * captured in case 2). In the default case it is cast to Function0 and used as the second list
     * item's click handler.
     */
    public final Object state;
    /**
     * Cast per case: AuthViewModel in case 0, CollectionCallbacks in case 1, Function0 in case 2,
     * BlockedUsersViewModel in case 3, and Function0 in the default case.
     */
    public final Object callback;

    /**
     * This constructor always selects case 3, the padded list body.
     */
    public BlockedUsersLambda(MutableState state, BlockedUsersViewModel callback) {
        // The fixed 3 matches the parameter types, because case 3 casts state to MutableState and
        // callback to BlockedUsersViewModel.
        this.caseIndex = 3;
        this.state = state;
        this.callback = callback;
    }

    /**
     * Argument order differs from the other constructor: callback first, then caseIndex, then
     * state.
     */
    public BlockedUsersLambda(Object callback, int caseIndex, Object state) {
        // caseIndex is stored without a check. Any value other than 0 to 3 runs the default Card
        // body, which then needs both fields to be Function0.
        this.caseIndex = caseIndex;
        this.callback = callback;
        this.state = state;
    }

    /**
     * obj is the receiver scope of the calling layout, obj2 is the Composer and obj3 carries the
     * change flags as a Number. Every branch returns Unit.INSTANCE, whether it skips or renders.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.caseIndex) {
            case 0:
                SingleChoiceSegmentedButtonRowScope SingleChoiceSegmentedButtonRow = (SingleChoiceSegmentedButtonRowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(SingleChoiceSegmentedButtonRow, "$this$SingleChoiceSegmentedButtonRow");
                // If the caller left the receiver's change bits (mask 6) empty, they are filled in
                // here: 4 when the composer reports the scope as changed, 2 when it does not. For
                // example, flags of 16 with an unchanged scope become 18.
                if ((intValue & 6) == 0) {
                    intValue |= ((ComposerImpl) composer).changed(SingleChoiceSegmentedButtonRow) ? 4 : 2;
                }
                // Skipping is tried only when the flags masked with 19 equal 18. For example, 18
                // passes, while 20 (scope changed) gives 20 and renders again even if the composer
                // could skip.
                if ((intValue & 19) == 18) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Login is selected only for LOGIN and register only for REGISTER. Any other mode
                // leaves both segments unselected.
                boolean loginSelected = ((AuthUiState) ((MutableState) this.state).getValue()).mode == AuthMode.LOGIN;
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                // Wraps the remember step in its own group so the remembered action keeps a fixed
                // slot. The matching end(false) comes right after the remembered value is read
                // back.
                composerImpl2.startReplaceGroup(-1356274320);
                // changedInstance compares by identity, so the remembered action is rebuilt
                // whenever a different controller instance arrives.
                boolean changedInstance = composerImpl2.changedInstance((AuthViewModel) this.callback);
                AuthViewModel viewModel = (AuthViewModel) this.callback;
                Object rememberedValue = composerImpl2.rememberedValue();
                if (changedInstance || rememberedValue == ComposerEmpty.INSTANCE) {
                    // The two segments get separate remembered actions, told apart by the second
                    // argument.
                    rememberedValue = new AuthModeAction(viewModel, 0);
                    composerImpl2.updateRememberedValue(rememberedValue);
                }
                Function0 resultSupplier = (Function0) rememberedValue;
                composerImpl2.end(false);
                SegmentedButtonDefaults segmentedButtonDefaults = SegmentedButtonDefaults.INSTANCE;
                // The first argument is the segment's position and the second is the total of two,
                // so this shape belongs to the left segment.
                Shape itemShape = SegmentedButtonDefaults.itemShape(0, 2, composerImpl2);
                ComposableLambdaImpl loginSegmentLabel = AuthLabels.loginLabelLambda;
                // Masking with 14 keeps only the receiver's change bits for both SegmentedButton
                // calls. For example, 18 & 14 gives 2, which tells them the scope is unchanged.
                int i = intValue & 14;
                SegmentedButtonKt.SegmentedButton(SingleChoiceSegmentedButtonRow, loginSelected, resultSupplier, itemShape, null, false, null, null, null, null, loginSegmentLabel, composerImpl2, i, 6);
                // Mode is read again from the state for the second segment, so each segment's
                // selection comes straight from the current AuthUiState.
                boolean registerSelected = ((AuthUiState) ((MutableState) this.state).getValue()).mode == AuthMode.REGISTER;
                // A second replace group with a different key keeps the register action's slot
                // apart from the login action's slot.
                composerImpl2.startReplaceGroup(-1356265773);
                boolean changedInstance2 = composerImpl2.changedInstance((AuthViewModel) this.callback);
                AuthViewModel viewModel2 = (AuthViewModel) this.callback;
                Object rememberedValue2 = composerImpl2.rememberedValue();
                if (changedInstance2 || rememberedValue2 == ComposerEmpty.INSTANCE) {
                    rememberedValue2 = new AuthModeAction(viewModel2, 1);
                    composerImpl2.updateRememberedValue(rememberedValue2);
                }
                Function0 resultSupplier2 = (Function0) rememberedValue2;
                composerImpl2.end(false);
                // Index 1 of 2 gives the right segment its shape. It uses the same masked flags i
                // as the login segment.
                SegmentedButtonKt.SegmentedButton(SingleChoiceSegmentedButtonRow, registerSelected, resultSupplier2, SegmentedButtonDefaults.itemShape(1, 2, composerImpl2), null, false, null, null, null, null, AuthLabels.createAccountLabelLambda, composerImpl2, i, 6);
                return Unit.INSTANCE;
            case 1:
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
                // Bodies that do not check the receiver use mask 17 and skip only when the result
                // is 16. For example, flags 16 can skip, while flags 17 always render.
                if ((intValue2 & 17) == 16) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer2;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The flag is true only when the collection state has no error.
                boolean z3 = ((CollectionUiState) ((MutableState) this.state).getValue()).error == null;
                ComposerImpl composerImpl4 = (ComposerImpl) composer2;
                composerImpl4.startReplaceGroup(-681972310);
                // The action is rebuilt only when a different CollectionCallbacks instance arrives
                // or the slot is still empty.
                boolean changedInstance3 = composerImpl4.changedInstance((CollectionCallbacks) this.callback);
                CollectionCallbacks collectionCallbacks = (CollectionCallbacks) this.callback;
                Object rememberedValue3 = composerImpl4.rememberedValue();
                if (changedInstance3 || rememberedValue3 == ComposerEmpty.INSTANCE) {
                    // The first argument 3 is stored with the callbacks in the new action. Its
                    // meaning lies in CollectionAction and is not interpreted here.
                    rememberedValue3 = new CollectionAction(3, collectionCallbacks);
                    composerImpl4.updateRememberedValue(rememberedValue3);
                }
                Function0 resultSupplier3 = (Function0) rememberedValue3;
                composerImpl4.end(false);
                // The no-error flag and the remembered action are passed together with the label
                // composable from CollectionComposeCache.
                w0_2.c(z3, resultSupplier3, CollectionComposeCache.ALL_FILTER_LABEL_COMPOSABLE, null, false, null, null, null, null, null, null, null, composerImpl4, 384, 0);
                return Unit.INSTANCE;
            case 2:
                ColumnScope DropdownMenu = (ColumnScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(DropdownMenu, "$this$DropdownMenu");
                if ((intValue3 & 17) == 16) {
                    ComposerImpl composerImpl5 = (ComposerImpl) composer3;
                    if (composerImpl5.getSkipping()) {
                        composerImpl5.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The item's label comes from a shared cached composable, so this body itself
                // creates no text.
                ComposableLambdaImpl menuItemText = ShareComposableCache.deleteStoryLabel;
                ComposerImpl composerImpl6 = (ComposerImpl) composer3;
                composerImpl6.startReplaceGroup(779726306);
                // The remembered menu action is keyed on the callback only. The state it captures
                // does not cause a rebuild.
                boolean changed4 = composerImpl6.changed((Function0) this.callback);
                Function0 resultSupplier4 = (Function0) this.callback;
                Object rememberedValue4 = composerImpl6.rememberedValue();
                if (changed4 || rememberedValue4 == ComposerEmpty.INSTANCE) {
                    // The action captures both the callback and the state as a MutableState, so it
                    // gets the state instance that existed when it was created. A later state
                    // instance reaches it only once the callback changes too.
                    rememberedValue4 = new GroupMenuAction(resultSupplier4, (MutableState) this.state, 0);
                    composerImpl6.updateRememberedValue(rememberedValue4);
                }
                Function0 resultSupplier5 = (Function0) rememberedValue4;
                composerImpl6.end(false);
                // The menu item gets the cached label and the remembered action as its click
                // handler.
                AndroidMenu_androidKt.DropdownMenuItem(menuItemText, resultSupplier5, null, null, null, false, null, null, null, composerImpl6, 6);
                return Unit.INSTANCE;
            case 3:
                PaddingValues it = (PaddingValues) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Number) obj3).intValue();
                // The receiver here is the padding handed to this content, and it feeds both the
                // change check and the outer box modifier.
                Intrinsics.checkNotNullParameter(it, "padding");
                // Same change-bit rule as case 0: when bits 6 are clear, 4 marks the padding as
                // changed and 2 as unchanged.
                int i2 = (intValue4 & 6) == 0 ? intValue4 | (((ComposerImpl) composer4).changed(it) ? 4 : 2) : intValue4;
                if ((i2 & 19) == 18) {
                    ComposerImpl composerImpl7 = (ComposerImpl) composer4;
                    if (composerImpl7.getSkipping()) {
                        composerImpl7.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Because the box modifier is derived from the padding argument, a new padding
                // value produces a new modifier on the next render.
                Modifier h = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.c, it);
                // The box places children at top start by default. The loading and empty branches
                // instead center their child through the box scope modifier.
                MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentCompanion.TopStart, false);
                ComposerImpl composerImpl8 = (ComposerImpl) composer4;
                // The compound key hash and the locals are captured before startNode, because the
                // setters below write them onto the node that is created or reused.
                int i3 = composerImpl8.compoundKeyHash;
                CompositionLocalMap currentCompositionLocalMap = composerImpl8.currentCompositionLocalMap();
                Modifier materialize = ComposedModifierKt.materialize(composer4, h);
                ComposeUiNode.Companion.getClass();
                NodeConstructor constructor = NodeUpdaters.Constructor;
                // On first composition a box node is created, and on later passes the existing one
                // is reused, so only the setters change it.
                composerImpl8.startNode();
                if (composerImpl8.inserting) {
                    composerImpl8.createNode(constructor);
                } else {
                    composerImpl8.useNode();
                }
                SetterFunction setMeasurePolicy = NodeUpdaters.SetMeasurePolicy;
                K.e_2.U(setMeasurePolicy, composer4, boxMeasurePolicy);
                SetterFunction setResolvedCompositionLocals = NodeUpdaters.SetResolvedCompositionLocals;
                K.e_2.U(setResolvedCompositionLocals, composer4, currentCompositionLocalMap);
                SetterFunction setterFunction = NodeUpdaters.SetCompositeKeyHash;
                // The key hash is written only for a new node or when the remembered hash differs
                // from the current one.
                if (composerImpl8.inserting || !Intrinsics.areEqual(composerImpl8.rememberedValue(), Integer.valueOf(i3))) {
                    c2.b_2.o(i3, composerImpl8, i3, setterFunction);
                }
                SetterFunction setModifier = NodeUpdaters.SetModifier;
                K.e_2.U(setModifier, composer4, materialize);
                androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
                // The loading flag is read once at the start of this pass. The empty check below
                // reads the state a second time.
                boolean loading = ((BlockedUsersUiState) ((MutableState) this.state).getValue()).loading;
                ModifierCompanion companion = ModifierCompanion.INSTANCE;
                Alignment center = AlignmentCompanion.Center;
                // The three branches are exclusive, and loading takes priority over the empty
                // check. Each branch has its own replace-group key, so switching branches replaces
                // the content instead of reusing mismatched slots.
                if (loading) {
                    composerImpl8.startReplaceGroup(1035334443);
                    // Only the spinner is shown while loading, centered in the box, even when the
                    // items list is not empty.
                    ProgressIndicatorKt.CircularProgressIndicator(boxScope.a(companion, center), 0L, 0.0f, 0L, 0, composer4, 0, 30);
                    composerImpl8.end(false);
                } else if (((BlockedUsersUiState) ((MutableState) this.state).getValue()).items.isEmpty()) {
                    composerImpl8.startReplaceGroup(1035338215);
                    Modifier i4 = androidx.compose.foundation.layout.a_2.i(boxScope.a(companion, center), 32);
                    HorizontalAlignment horizontal = AlignmentCompanion.CenterHorizontally;
                    ColumnMeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, horizontal, composer4, 48);
                    // The empty-state column takes its own key hash and locals, because it is a
                    // separate child node inside the box.
                    int i5 = composerImpl8.compoundKeyHash;
                    CompositionLocalMap currentCompositionLocalMap2 = composerImpl8.currentCompositionLocalMap();
                    Modifier materialize2 = ComposedModifierKt.materialize(composer4, i4);
                    composerImpl8.startNode();
                    if (composerImpl8.inserting) {
                        composerImpl8.createNode(constructor);
                    } else {
                        composerImpl8.useNode();
                    }
                    K.e_2.U(setMeasurePolicy, composer4, columnMeasurePolicy);
                    K.e_2.U(setResolvedCompositionLocals, composer4, currentCompositionLocalMap2);
                    if (composerImpl8.inserting || !Intrinsics.areEqual(composerImpl8.rememberedValue(), Integer.valueOf(i5))) {
                        c2.b_2.o(i5, composerImpl8, i5, setterFunction);
                    }
                    K.e_2.U(setModifier, composer4, materialize2);
                    // The icon and message are shown only when loading is false and the items list
                    // has no entries.
                    IconKt.Icon(PhraseUiKt.personOffIcon(), null, androidx.compose.foundation.layout.c_2.i(companion, 54), 0L, composer4, 432, 8);
                    SpacerKt.Spacer(composer4, androidx.compose.foundation.layout.c_2.c(companion, 12));
                    TextAlign textAlign = new TextAlign(3);
                    CompositionLocal compositionLocal = TypographyKt.LocalTypography;
                    TextKt.Text("Não bloqueaste ninguém.", null, 0L, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, ((Typography) ((ComposerImpl) composer4).consume(compositionLocal)).bodyMedium, composer4, 6, 0, 65022);
                    // end(true) closes the centered column node, then end(false) closes the
                    // branch's replace group.
                    composerImpl8.end(true);
                    composerImpl8.end(false);
                } else {
                    // The outer group marks the list branch. The inner group just below holds the
                    // remembered content lambda, and both are closed in reverse order after
                    // LazyColumn.
                    composerImpl8.startReplaceGroup(1035356522);
                    composerImpl8.startReplaceGroup(1035356863);
                    // Non-short-circuit | makes both comparisons run on every pass. This keeps
                    // their recorded values current even when the first already reports a change.
                    boolean changed = composerImpl8.changed((MutableState) this.state) | composerImpl8.changedInstance((BlockedUsersViewModel) this.callback);
                    MutableState mutableState = (MutableState) this.state;
                    BlockedUsersViewModel blockedUsersViewModel = (BlockedUsersViewModel) this.callback;
                    Object rememberedValue5 = composerImpl8.rememberedValue();
                    if (changed || rememberedValue5 == ComposerEmpty.INSTANCE) {
                        // The LazyColumn content lambda is remembered, so it is rebuilt only when
                        // the state or the view model changes.
                        rememberedValue5 = new ScheduleLambda(mutableState, 1, blockedUsersViewModel);
                        composerImpl8.updateRememberedValue(rememberedValue5);
                    }
                    Function1 consumer = (Function1) rememberedValue5;
                    // This closes the inner remember group before LazyColumn is emitted, so the
                    // list's own groups are not nested inside the remember slot.
                    composerImpl8.end(false);
                    // The remembered lambda is passed as the list content, and the other
                    // parameters are left to LazyColumn's defaults.
                    LazyDslKt.LazyColumn(null, null, null, false, null, null, null, false, consumer, composer4, 0, 255);
                    // This closes the outer list-branch group. Each of the three branches closes
                    // only the groups it opened.
                    composerImpl8.end(false);
                }
                // Closes the padded box node opened at the top of this case.
                composerImpl8.end(true);
                return Unit.INSTANCE;
            default:
                // The receiver is the Card's column scope. This body reads no state value and only
                // wires the two fields as click handlers.
                ColumnScope Card = (ColumnScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(Card, "$this$Card");
                if ((intValue5 & 17) == 16) {
                    ComposerImpl composerImpl9 = (ComposerImpl) composer5;
                    if (composerImpl9.getSkipping()) {
                        composerImpl9.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                Modifier modifier2 = androidx.compose.foundation.layout.a_2.k(modifierCompanion, 0.0f, 4, 1);
                ColumnMeasurePolicy columnMeasurePolicy2 = ColumnKt.columnMeasurePolicy(Arrangement.Top, AlignmentCompanion.Start, composer5, 0);
                ComposerImpl composerImpl10 = (ComposerImpl) composer5;
                // The same capture-before-startNode order as case 3 applies to the column node
                // that holds both list items.
                int i6 = composerImpl10.compoundKeyHash;
                CompositionLocalMap currentCompositionLocalMap3 = composerImpl10.currentCompositionLocalMap();
                Modifier materialize3 = ComposedModifierKt.materialize(composer5, modifier2);
                ComposeUiNode.Companion.getClass();
                NodeConstructor constructor2 = NodeUpdaters.Constructor;
                // A column node is opened to stack the two list items and the divider.
                composerImpl10.startNode();
                if (composerImpl10.inserting) {
                    composerImpl10.createNode(constructor2);
                } else {
                    composerImpl10.useNode();
                }
                K.e_2.U(NodeUpdaters.SetMeasurePolicy, composer5, columnMeasurePolicy2);
                K.e_2.U(NodeUpdaters.SetResolvedCompositionLocals, composer5, currentCompositionLocalMap3);
                SetterFunction setCompositeKeyHash = NodeUpdaters.SetCompositeKeyHash;
                if (composerImpl10.inserting || !Intrinsics.areEqual(composerImpl10.rememberedValue(), Integer.valueOf(i6))) {
                    c2.b_2.o(i6, composerImpl10, i6, setCompositeKeyHash);
                }
                K.e_2.U(NodeUpdaters.SetModifier, composer5, materialize3);
                // The first list item runs callback on click. The second item, below, runs state,
                // which in this case must also be a Function0.
                Modifier e3 = androidx.compose.foundation.a_2.e(modifierCompanion, false, null, (Function0) this.callback, 7);
                // The invite list item uses cached composables from ContentSingletons for its
                // content and supporting slots.
                ListItemKt.ListItem(ContentSingletons.inviteLambda, e3, null, ContentSingletons.closedCommunityNoteLambda, ContentSingletons.sectionHeaderLambda, null, null, 0.0f, 0.0f, composer5, 27654, 484);
                // The divider between the two items sits on its own line inside the column.
                DividerKt.HorizontalDivider(androidx.compose.foundation.layout.a_2.k(modifierCompanion, 16, 0.0f, 2), 0.0f, 0L, composer5, 6, 6);
                Modifier e4 = androidx.compose.foundation.a_2.e(modifierCompanion, false, null, (Function0) this.state, 7);
                ListItemKt.ListItem(ContentSingletons.blockedUsersLambda, e4, null, ContentSingletons.unblockHintLambda, ContentSingletons.defaultContentLambda, null, null, 0.0f, 0.0f, composer5, 27654, 484);
                // Only the column node was opened in this case, so a single end(true) balances it.
                composerImpl10.end(true);
                return Unit.INSTANCE;
        }
    }
}
