/*
 * Provides three composable bodies, chosen by $id, that each take a Composer and a flags int. Ids
 * 0 and 1 emit a TextButton whose click handler is a remembered ShareScreenActions with the same
 * id and whose label is a shared lambda from ShareComposableCache. Any other id lays out a column;
 * the two-argument constructor fixes that id at 2. The column holds a row with a text field and a
 * send button, above a character counter, all driven by the String in $commentText$delegate.
 * Remembered callbacks are rebuilt only when the composer reports the view model or the state
 * object changed, or when nothing has been stored yet.
 */
package app.message;

import androidx.compose.foundation.layout.HorizontalAlignElement;

import app.callbacks.UpdateCallback;
import app.compose.CompositeKeyHelpers;
import app.functional.BiFunction;
import app.functional.Consumer;
import app.functional.ResultSupplier;
import app.jvm.Intrinsics;
import app.layout.Arrangements;
import app.layout.ColumnMeasurePolicy;
import app.layout.Columns;
import app.layout.ModifierFactory;
import app.layout.RowMeasurePolicy;
import app.layout.RowScopeImpl;
import app.layout.Rows;
import app.layout.SizeModifiers;
import app.material.Buttons;
import app.material.ColorLocals;
import app.material.TextFields;
import app.material.TextKt;
import app.material.ThemeColors;
import app.material.ThemeTypography;
import app.material.TypographyLocals;
import app.node.ComposeUiNode;
import app.node.NodeConstructor;
import app.node.NodeSetter;
import app.node.NodeSetters;
import app.runtime.ComposeUpdater;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerImpl;
import app.runtime.CompositionLocal;
import app.runtime.CompositionLocalMap;
import app.runtime.EmptyValue;
import app.runtime.MutableState;
import app.strings.StringsKt;
import app.text.TextStyle;
import app.ui.Alignments;
import app.ui.ComposedModifiers;
import app.ui.HorizontalAlignment;
import app.ui.Modifier;
import app.ui.ModifierCompanion;
import app.ui.VerticalAlignment;
import app.util.Unit;

import java.time.format.DateTimeFormatter;

public final class ShareScreenContent implements BiFunction {
    public final int $id;
    public final MessageViewModel viewModel;
    public final MutableState $commentText$delegate;

    public ShareScreenContent(MessageViewModel messageViewModel, MutableState mutableState, int id) {
        this.$id = id;
        this.viewModel = messageViewModel;
        this.$commentText$delegate = mutableState;
    }

    /**
     * The argument order here is state first and view model second, the reverse of the
     * three-argument constructor. Id 2 selects the default branch.
     */
    public ShareScreenContent(MutableState mutableState, MessageViewModel messageViewModel) {
        this.$id = 2;
        this.$commentText$delegate = mutableState;
        this.viewModel = messageViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        MessageViewModel messageViewModel = this.viewModel;
        // Compared by reference with rememberedValue below. A match means no callback has been
        // stored in that slot yet, so one is created and stored.
        EmptyValue empty = ComposerEmpty.EMPTY;
        MutableState mutableState = this.$commentText$delegate;
        switch (this.$id) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // The mask here is 3 rather than 0x11. Flags 2 give 2 & 3 = 2 and allow a skip
                    // when the composer is skipping, while flags 0, 1 or 3 always compose.
                    if ((((Number) obj2).intValue() & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // The remembered callback sits in its own replace group with a fixed key. That
                    // group is closed by end(false) before the button is emitted, so the button's
                    // own groups stay outside it.
                    composerImpl.startReplaceGroup(-786895359);
                    // The non-short-circuit | runs both checks on every pass. With || the state
                    // check would be skipped whenever the view model check is true.
                    boolean changed = composerImpl.changedInstance(messageViewModel) | composerImpl.changed(mutableState);
                    Object remembered = composerImpl.rememberedValue();
                    if (changed || remembered == empty) {
                        remembered = new ShareScreenActions(messageViewModel, mutableState, 0);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    ResultSupplier onClick = (ResultSupplier) remembered;
                    composerImpl.end(false);
                    // Only onClick and the cached label are supplied; the rest are null or false.
                    // The trailing 805306368 and 510 are passed through unchanged, and id 1 passes
                    // the same values.
                    Buttons.TextButton(onClick, null, false, null, null, null, null, null, null,
                            ShareComposableCache.makePublicButton, composerImpl, 805306368, 510);
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.startReplaceGroup(-786876836);
                    boolean changed = composerImpl.changedInstance(messageViewModel) | composerImpl.changed(mutableState);
                    Object remembered = composerImpl.rememberedValue();
                    if (changed || remembered == empty) {
                        remembered = new ShareScreenActions(messageViewModel, mutableState, 1);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    ResultSupplier onClick = (ResultSupplier) remembered;
                    composerImpl.end(false);
                    Buttons.TextButton(onClick, null, false, null, null, null, null, null, null,
                            ShareComposableCache.deleteMessageButton, composerImpl, 805306368, 510);
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    // Full-width modifier, combined through ComposedModifiers.composed with
                    // ModifierFactory(3, 0), then passed to a_2.j with 12 and 8.
                    Modifier paddedModifier = androidx.compose.foundation.layout.a_2.j(
                            ComposedModifiers.composed(SizeModifiers.fillMaxWidth(modifierCompanion), new ModifierFactory(3, 0)),
                            12, 8);
                    // Top arrangement and start alignment. The measure policy, locals, key hash
                    // and modifier are then set on the column node in that order.
                    ColumnMeasurePolicy columnPolicy = Columns.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    int columnKeyHash = composerImpl.compoundKeyHash;
                    CompositionLocalMap columnLocals = composerImpl.currentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifiers.materialize(composer, paddedModifier);
                    ComposeUiNode.COMPANION.getClass();
                    NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
                    // Column node
                    composerImpl.startReusableNode();
                    // A node is created only while the composer is inserting. On later passes the
                    // existing node is reused and only the setters below update it.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
                    ComposeUpdater.set(setMeasurePolicy, composer, columnPolicy);
                    NodeSetter setLocals = NodeSetters.SET_RESOLVED_LOCALS;
                    ComposeUpdater.set(setLocals, composer, columnLocals);
                    NodeSetter setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH;
                    // The key hash is applied when inserting or when the stored value differs from
                    // the current compound key hash; an unchanged hash skips the update.
                    if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
                        CompositeKeyHelpers.applyCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
                    }
                    NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                    ComposeUpdater.set(setModifier, composer, columnModifier);
                    VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
                    // Children are centered vertically; the 48 is passed through unchanged.
                    RowMeasurePolicy rowPolicy = Rows.rowMeasurePolicy(Arrangements.START, centerVertically, composer, 48);
                    int rowKeyHash = composerImpl.compoundKeyHash;
                    CompositionLocalMap rowLocals = composerImpl.currentCompositionLocalMap();
                    Modifier rowModifier = ComposedModifiers.materialize(composer, modifierCompanion);
                    // Row node holding the text field and the send button
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                    ComposeUpdater.set(setLocals, composer, rowLocals);
                    if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowKeyHash)) {
                        CompositeKeyHelpers.applyCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
                    }
                    ComposeUpdater.set(setModifier, composer, rowModifier);
                    RowScopeImpl rowScope = RowScopeImpl.INSTANCE;
                    DateTimeFormatter dateFormatter = MessageUi.dateFormat;
                    // The cast requires the state to hold a String, unlike the Boolean states used
                    // by other ShareScreenActions ids.
                    String str = (String) mutableState.getValue();
                    // weight with true lets the text field take the row width left over after the
                    // send button.
                    Modifier weightModifier = rowScope.weight(modifierCompanion, true);
                    composerImpl.startReplaceGroup(1174645237);
                    boolean stateChanged = composerImpl.changed(mutableState);
                    Object remembered = composerImpl.rememberedValue();
                    if (stateChanged || remembered == empty) {
                        // The value-change callback is built from the state and the fixed selector
                        // 6. It is stored like the click handlers, so the same instance is kept
                        // across recompositions while the state object stays the same.
                        remembered = new UpdateCallback(mutableState, 6);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Consumer onValueChange = (Consumer) remembered;
                    composerImpl.end(false);
                    // storyPlaceholder supplies the placeholder content; the other arguments are
                    // defaults and the trailing ints are passed through unchanged.
                    TextFields.TextField(str, onValueChange, weightModifier, false, false, null, null,
                            ShareComposableCache.storyPlaceholder, null, null, null, null, null, false, null, null, null, false,
                            4, 0, null, null, null, composer, 12582912, 100663296, 0, 8126328);
                    composerImpl.startReplaceGroup(1174657249);
                    boolean changed = composerImpl.changedInstance(messageViewModel) | composerImpl.changed(mutableState);
                    Object sendAction = composerImpl.rememberedValue();
                    if (changed || sendAction == empty) {
                        // ShareScreenActions id 3 sends non-blank text and then empties the state.
                        // The emptied state disables the send button on the next pass.
                        sendAction = new ShareScreenActions(messageViewModel, mutableState, 3);
                        composerImpl.updateRememberedValue(sendAction);
                    }
                    ResultSupplier onSend = (ResultSupplier) sendAction;
                    composerImpl.end(false);
                    // The send button is enabled only while the text is not blank. A value of
                    // three spaces disables it, while "ok" enables it.
                    Buttons.IconButton(onSend, null, !StringsKt.isBlank((String) mutableState.getValue()), null, null,
                            ShareComposableCache.sendIcon, composer, 196608, 26);
                    // Closes the row node opened above. The counter emitted next is therefore a
                    // child of the column, placed below the row.
                    composerImpl.end(true);
                    // Length of the current text against the fixed 500; for example, 37 characters
                    // gives 37/500.
                    String counter = ((String) mutableState.getValue()).length() + "/500";
                    CompositionLocal localTypography = TypographyLocals.LOCAL_TYPOGRAPHY;
                    ComposerImpl themeComposer = (ComposerImpl) composer;
                    TextStyle labelStyle = ((ThemeTypography) themeComposer.consume(localTypography)).labelStyle;
                    long secondaryTextColor = ((ThemeColors) themeComposer.consume(ColorLocals.LOCAL_COLORS)).secondaryTextColor;
                    HorizontalAlignment endAlignment = Alignments.END;
                    // HorizontalAlignElement with END moves the counter to the end edge, although
                    // the column aligns its other children at the start.
                    TextKt.Text(counter, new HorizontalAlignElement(endAlignment), secondaryTextColor, 0L, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65528);
                    // Closes the column node. In this branch each startReusableNode is matched by
                    // one end(true) and each startReplaceGroup by one end(false).
                    composerImpl.end(true);
                    return unit;
                }
        }
    }
}
