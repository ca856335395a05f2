/*
 * Supplies composable bodies for Material buttons, lazy-list items and a two-segment toggle row,
 * all fed by the one MutableState held in the instance. The Compose runtime calls invoke with a
 * receiver scope, the Composer and a packed change-flag int. Each case first checks those flags
 * and the composer to skip work when nothing changed, then reads the state afresh and emits its
 * content. Cases 1 and the default remember StateResetAction callbacks keyed on the state object,
 * so a callback is rebuilt when that object changes and reused across recompositions otherwise.
 */
package app.auth;

import app.activity.StateResetAction;

import C3.Function0;
import C3.Function3;

import D3.Intrinsics;

import E0.TextStyle;

import app.collection.ui.CollectionComposeCache;

import app.message.MessageUiState;
import app.message.MessageUi;

import H.ColorScheme;
import H.ColorSchemeKt;
import H.DividerKt;
import H.ProgressIndicatorKt;
import H.SegmentedButtonDefaults;
import H.SegmentedButtonKt;
import H.SingleChoiceSegmentedButtonRowScope;
import H.TextKt;
import H.Typography;
import H.TypographyKt;
import H.w0_2;

import app.data.db.PhraseUiKt;

import J4.ToggleLabels;

import K.Composer;
import K.ComposerEmpty;
import K.ComposerImpl;
import K.CompositionLocal;
import K.CompositionLocalMap;
import K.MutableState;

import L3.StringsKt;

import S.ComposableLambdaImpl;

import W.AlignmentCompanion;
import W.ComposedModifierKt;
import W.Modifier;
import W.ModifierCompanion;
import W.VerticalAlignment;

import d0.Shape;

import java.time.format.DateTimeFormatter;

import app.util.Unit;

import s.Arrangement;
import s.ColumnKt;
import s.ColumnMeasurePolicy;
import s.RowKt;
import s.RowMeasurePolicy;
import s.RowScope;
import s.RowScopeInstance;
import s.SpacerKt;

import t.LazyItemScope;

import v0.ComposeUiNode;
import v0.NodeConstructor;
import v0.NodeUpdaters;
import v0.SetterFunction;

/**
 * One Function3 that renders one of eight composable bodies, chosen by caseIndex. Every body reads
 * the same state but casts its value to a different type: AuthUiState in case 0, MessageUiState in
 * cases 2 to 6, Boolean in the default case. The state passed in must match the case, or the cast
 * throws ClassCastException at render time.
 */
public final class AuthScreenLambda implements Function3 {
    // caseIndex selects which composable body this instance renders
    public final int caseIndex;
    /**
     * Read through getValue inside invoke rather than captured once as a value, so Compose records
     * each read and recomposes the body when the held value changes.
     */
    public final MutableState state;

    /**
     * No check is made on caseIndex; any value other than 0 to 6, negatives included, selects the
     * segmented-button body in the default branch.
     */
    public AuthScreenLambda(MutableState state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (caseIndex) {
            case 0:
                RowScope Button = (RowScope) obj;
                Composer composer = (Composer) obj2;
                // Packed change flags from the caller; bit value 1 asks for a forced recompose and
                // bit value 16 reports the receiver as unchanged.
                int i = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(Button, "$this$Button");
                // Skipping is considered only when the receiver is unchanged and no force is
                // requested: flags 16 give 16 & 17 = 16 and may skip, while 17 gives 17 and always
                // renders.
                if ((i & 17) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The label follows AuthUiState.mode: LOGIN shows "Entrar" and any other mode
                // shows "Criar conta". The mask 131070 leaves only bit 0 clear, matching that only
                // the text argument is supplied.
                TextKt.Text(((AuthUiState) this.state.getValue()).mode == AuthMode.LOGIN ? "Entrar" : "Criar conta", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            case 1:
                LazyItemScope item = (LazyItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int i2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item, "$this$item");
                if ((i2 & 17) == 16) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ComposerImpl composerImpl3 = (ComposerImpl) composer2;
                // The replace group with its fixed key gives the remembered callback a stable
                // slot, and the end(false) call below must close it before any other content is
                // emitted.
                composerImpl3.startReplaceGroup(-681952115);
                boolean changed = composerImpl3.changed(this.state);
                MutableState mutableState = this.state;
                Object rememberedValue = composerImpl3.rememberedValue();
                // The callback is built on first composition, when the slot holds the empty
                // marker, or when a different state object arrives; otherwise the same instance is
                // reused, so the button is not handed a new lambda on every recomposition.
                if (changed || rememberedValue == ComposerEmpty.INSTANCE) {
                    rememberedValue = new StateResetAction(mutableState, 12);
                    composerImpl3.updateRememberedValue(rememberedValue);
                }
                Function0 resultSupplier = (Function0) rememberedValue;
                composerImpl3.end(false);
                ComposableLambdaImpl textButtonContent = CollectionComposeCache.PLUS_LABEL_COMPOSABLE;
                // Receives the remembered callback and the shared PLUS_LABEL_COMPOSABLE content;
                // no other argument is supplied.
                w0_2.a(resultSupplier, null, false, null, null, null, null, null, null, textButtonContent, composerImpl3, 805306416, 510);
                return Unit.INSTANCE;
            case 2:
                LazyItemScope item2 = (LazyItemScope) obj;
                Composer composer3 = (Composer) obj2;
                int i3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item2, "$this$item");
                if ((i3 & 17) == 16) {
                    ComposerImpl composerImpl4 = (ComposerImpl) composer3;
                    if (composerImpl4.getSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                DateTimeFormatter dateTimeFormatter = MessageUi.dateFormat;
                // Text and background both come from the current MessageUiState, so a change to
                // the state value redraws the card with both fields.
                PhraseUiKt.PhraseCard(((MessageUiState) this.state.getValue()).text, ((MessageUiState) this.state.getValue()).background, androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.c_2.a, 0.8f), null, null, false, false, null, composer3, 384, 248);
                return Unit.INSTANCE;
            case 3:
                LazyItemScope item3 = (LazyItemScope) obj;
                Composer composer4 = (Composer) obj2;
                int i4 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item3, "$this$item");
                if ((i4 & 17) == 16) {
                    ComposerImpl composerImpl5 = (ComposerImpl) composer4;
                    if (composerImpl5.getSkipping()) {
                        composerImpl5.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Builds a row whose first child is a weighted column of author and date and whose
                // second child is the visibility row.
                VerticalAlignment verticalAlignment = AlignmentCompanion.CenterVertically;
                ModifierCompanion modifier2 = ModifierCompanion.INSTANCE;
                RowMeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer4, 48);
                ComposerImpl composerImpl6 = (ComposerImpl) composer4;
                // The key hash is taken before startNode so it identifies this row's position in
                // the composition.
                int i5 = composerImpl6.compoundKeyHash;
                CompositionLocalMap currentCompositionLocalMap = composerImpl6.currentCompositionLocalMap();
                Modifier materialize = ComposedModifierKt.materialize(composer4, modifier2);
                ComposeUiNode.Companion.getClass();
                NodeConstructor constructor = NodeUpdaters.Constructor;
                // On first insertion a new layout node is created; on recomposition the existing
                // node is reused and only the setters below update it.
                composerImpl6.startNode();
                if (composerImpl6.inserting) {
                    composerImpl6.createNode(constructor);
                } else {
                    composerImpl6.useNode();
                }
                SetterFunction setMeasurePolicy = NodeUpdaters.SetMeasurePolicy;
                K.e_2.U(setMeasurePolicy, composer4, rowMeasurePolicy);
                SetterFunction setResolvedCompositionLocals = NodeUpdaters.SetResolvedCompositionLocals;
                K.e_2.U(setResolvedCompositionLocals, composer4, currentCompositionLocalMap);
                SetterFunction setCompositeKeyHash = NodeUpdaters.SetCompositeKeyHash;
                // The key hash is written only while inserting or when the remembered hash
                // differs, which avoids redundant node updates on ordinary recompositions.
                if (composerImpl6.inserting || !Intrinsics.areEqual(composerImpl6.rememberedValue(), Integer.valueOf(i5))) {
                    c2.b_2.o(i5, composerImpl6, i5, setCompositeKeyHash);
                }
                SetterFunction setModifier = NodeUpdaters.SetModifier;
                K.e_2.U(setModifier, composer4, materialize);
                // With fill set to true, the column takes all row width left after the visibility
                // row is measured, which pushes that row to the end.
                Modifier weightedModifier = RowScopeInstance.INSTANCE.weight(modifier2, true);
                ColumnMeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, AlignmentCompanion.Start, composer4, 0);
                int i6 = composerImpl6.compoundKeyHash;
                CompositionLocalMap currentCompositionLocalMap2 = composerImpl6.currentCompositionLocalMap();
                Modifier materialize2 = ComposedModifierKt.materialize(composer4, weightedModifier);
                composerImpl6.startNode();
                if (composerImpl6.inserting) {
                    composerImpl6.createNode(constructor);
                } else {
                    composerImpl6.useNode();
                }
                K.e_2.U(setMeasurePolicy, composer4, columnMeasurePolicy);
                K.e_2.U(setResolvedCompositionLocals, composer4, currentCompositionLocalMap2);
                if (composerImpl6.inserting || !Intrinsics.areEqual(composerImpl6.rememberedValue(), Integer.valueOf(i6))) {
                    c2.b_2.o(i6, composerImpl6, i6, setCompositeKeyHash);
                }
                K.e_2.U(setModifier, composer4, materialize2);
                DateTimeFormatter dateTimeFormatter1 = MessageUi.dateFormat;
                String authorName = ((MessageUiState) this.state.getValue()).authorName;
                // A blank author name, whitespace-only included, is shown as "Eu" so the title
                // line is never empty.
                if (StringsKt.isBlank(authorName)) {
                    authorName = "Eu";
                }
                CompositionLocal compositionLocal = TypographyKt.LocalTypography;
                ComposerImpl composerImpl7 = (ComposerImpl) composer4;
                // Mask 65534 leaves bits 0 and 16 clear, matching the supplied text and titleSmall
                // style.
                TextKt.Text(authorName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composerImpl7.consume(compositionLocal)).titleSmall, composer4, 0, 0, 65534);
                String date = MessageUi.formatDate(((MessageUiState) this.state.getValue()).createdAt);
                // A blank formatted date becomes null so the date line below is left out entirely
                // instead of drawing an empty text.
                if (StringsKt.isBlank(date)) {
                    date = null;
                }
                // The conditional date text sits in its own replace group so that showing or
                // hiding it does not shift the slots of what follows.
                composerImpl6.startReplaceGroup(-1345377174);
                if (date != null) {
                    TextStyle textStyle = ((Typography) composerImpl7.consume(compositionLocal)).bodySmall;
                    // Mask 65530 leaves bits 0 and 2 clear for the supplied text and color, and
                    // bit 16 is also clear for the supplied bodySmall style.
                    TextKt.Text(date, null, ((ColorScheme) composerImpl7.consume(ColorSchemeKt.LocalColorScheme)).onSurfaceVariant, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer4, 0, 0, 65530);
                }
                // end(false) closes the date replace group, and the end(true) after it closes the
                // column node; the order must mirror the opens.
                composerImpl6.end(false);
                composerImpl6.end(true);
                // Emitted after the column has closed, so it becomes the row's second child rather
                // than part of the column.
                PhraseUiKt.VisibilityRow(((MessageUiState) this.state.getValue()).visibility, null, composer4, 0);
                // Closes the row node opened at the start of this case.
                composerImpl6.end(true);
                return Unit.INSTANCE;
            case 4:
                RowScope FilledTonalButton = (RowScope) obj;
                Composer composer5 = (Composer) obj2;
                int i7 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(FilledTonalButton, "$this$FilledTonalButton");
                if ((i7 & 17) == 16) {
                    ComposerImpl composerImpl8 = (ComposerImpl) composer5;
                    if (composerImpl8.getSkipping()) {
                        composerImpl8.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                DateTimeFormatter dateTimeFormatter2 = MessageUi.dateFormat;
                // Shows "Guardada ✓" when saved is true and "Guardar em…" otherwise.
                TextKt.Text(((MessageUiState) this.state.getValue()).saved ? "Guardada ✓" : "Guardar em…", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 131070);
                return Unit.INSTANCE;
            case 5:
                RowScope FilledTonalButton2 = (RowScope) obj;
                Composer composer6 = (Composer) obj2;
                int i8 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(FilledTonalButton2, "$this$FilledTonalButton");
                if ((i8 & 17) == 16) {
                    ComposerImpl composerImpl9 = (ComposerImpl) composer6;
                    if (composerImpl9.getSkipping()) {
                        composerImpl9.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                DateTimeFormatter dateTimeFormatter3 = MessageUi.dateFormat;
                // Shows "A seguir" when isFollowing is true and "Seguir" otherwise.
                TextKt.Text(((MessageUiState) this.state.getValue()).isFollowing ? "A seguir" : "Seguir", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 131070);
                return Unit.INSTANCE;
            case 6:
                LazyItemScope item4 = (LazyItemScope) obj;
                Composer composer7 = (Composer) obj2;
                int i9 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item4, "$this$item");
                if ((i9 & 17) == 16) {
                    ComposerImpl composerImpl10 = (ComposerImpl) composer7;
                    if (composerImpl10.getSkipping()) {
                        composerImpl10.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                DividerKt.HorizontalDivider(null, 0.0f, 0L, composer7, 0, 7);
                ModifierCompanion modifier3 = ModifierCompanion.INSTANCE;
                // The same value f sizes both spacers, so the gap under the divider matches the
                // gap above the progress bar.
                float f = 8;
                SpacerKt.Spacer(composer7, androidx.compose.foundation.layout.c_2.c(modifier3, f));
                CompositionLocal compositionLocal2 = TypographyKt.LocalTypography;
                TextKt.Text("Histórias", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) ((ComposerImpl) composer7).consume(compositionLocal2)).titleMedium, composer7, 6, 0, 65534);
                DateTimeFormatter dateTimeFormatter4 = MessageUi.dateFormat;
                // While loading is true, a spacer and a linear progress bar follow the heading;
                // otherwise the heading is the last element.
                if (((MessageUiState) this.state.getValue()).loading) {
                    SpacerKt.Spacer(composer7, androidx.compose.foundation.layout.c_2.c(modifier3, f));
                    ProgressIndicatorKt.LinearProgressIndicator(androidx.compose.foundation.layout.c_2.a, 0L, 0L, 0, 0.0f, composer7, 6);
                }
                return Unit.INSTANCE;
            default:
                SingleChoiceSegmentedButtonRowScope SingleChoiceSegmentedButtonRow = (SingleChoiceSegmentedButtonRowScope) obj;
                Composer composer8 = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(SingleChoiceSegmentedButtonRow, "$this$SingleChoiceSegmentedButtonRow");
                // When the caller left the receiver's bits unknown (mask 6 is zero), the composer
                // decides: 4 if the scope changed, 2 if it did not.
                if ((intValue & 6) == 0) {
                    intValue |= ((ComposerImpl) composer8).changed(SingleChoiceSegmentedButtonRow) ? 4 : 2;
                }
                // Skipping needs 18 exactly: flags 18 give 18 & 19 = 18, while a computed 2 gives
                // 2 and renders, as does 20, which gives 16.
                if ((intValue & 19) == 18) {
                    ComposerImpl composerImpl11 = (ComposerImpl) composer8;
                    if (composerImpl11.getSkipping()) {
                        composerImpl11.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The first segment is selected when the Boolean is false and the second when it
                // is true, so exactly one segment is ever selected. A null value throws
                // NullPointerException on unboxing.
                boolean z = !(Boolean) this.state.getValue();
                ComposerImpl composerImpl12 = (ComposerImpl) composer8;
                // Each segment has its own replace group with a distinct key, so its remembered
                // callback (argument 28 here, 29 below) keeps its own slot.
                composerImpl12.startReplaceGroup(511827364);
                boolean changed2 = composerImpl12.changed(this.state);
                MutableState mutableState2 = this.state;
                Object rememberedValue2 = composerImpl12.rememberedValue();
                if (changed2 || rememberedValue2 == ComposerEmpty.INSTANCE) {
                    rememberedValue2 = new StateResetAction(mutableState2, 28);
                    composerImpl12.updateRememberedValue(rememberedValue2);
                }
                Function0 resultSupplier2 = (Function0) rememberedValue2;
                composerImpl12.end(false);
                SegmentedButtonDefaults segmentedButtonDefaults = SegmentedButtonDefaults.INSTANCE;
                // Index 0 of a count of 2 yields the first-segment shape; index 1 below yields the
                // last-segment shape.
                Shape itemShape = SegmentedButtonDefaults.itemShape(0, 2, composerImpl12);
                ComposableLambdaImpl offLabel = ToggleLabels.offLabel;
                // Keeps only the receiver's flag bits (values 2, 4 and 8) so the skip information
                // worked out above is passed on to both SegmentedButton calls.
                int i11 = intValue & 14;
                SegmentedButtonKt.SegmentedButton(SingleChoiceSegmentedButtonRow, z, resultSupplier2, itemShape, null, false, null, null, null, null, offLabel, composerImpl12, i11, 6);
                boolean booleanValue = (Boolean) this.state.getValue();
                composerImpl12.startReplaceGroup(511835651);
                boolean changed3 = composerImpl12.changed(this.state);
                MutableState mutableState3 = this.state;
                Object rememberedValue3 = composerImpl12.rememberedValue();
                if (changed3 || rememberedValue3 == ComposerEmpty.INSTANCE) {
                    rememberedValue3 = new StateResetAction(mutableState3, 29);
                    composerImpl12.updateRememberedValue(rememberedValue3);
                }
                Function0 resultSupplier3 = (Function0) rememberedValue3;
                composerImpl12.end(false);
                SegmentedButtonKt.SegmentedButton(SingleChoiceSegmentedButtonRow, booleanValue, resultSupplier3, SegmentedButtonDefaults.itemShape(1, 2, composerImpl12), null, false, null, null, null, null, ToggleLabels.onLabel, composerImpl12, i11, 6);
                return Unit.INSTANCE;
        }
    }
}
