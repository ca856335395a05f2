/*
 * Renders the screen for one message and a card for a single story, both as composables that drive
 * a ComposerImpl by hand. MessageScreen resolves a MessageViewModel keyed by the message uuid,
 * collects its uiState, collections and users flows, and keeps remembered flags that decide which
 * picker or dialog is shown on top of a Scaffold. The lambdas handed to the Scaffold and to the
 * dialogs share those same MutableState objects, so writes in one place reopen or close UI in
 * another. StoryItem builds the story card's layout nodes directly and uses formatDate for its
 * timestamp. In every composable, each start or startReplaceGroup call needs its matching end, in
 * the same order, on every pass.
 */
package app.message;

import text.TextStyle;

import material.ColorLocals;
import material.ColorPalette;
import material.DropdownMenus;
import material.MaterialWidgets;
import material.ScaffoldKt;
import material.SnackbarHostState;
import material.TextKt;
import material.TypeScale;
import material.TypographyLocals;

import runtime.ComposeUpdater;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import runtime.CompositionLocal;
import runtime.CompositionLocalMap;
import runtime.MutableState;
import runtime.ObservableState;
import runtime.RecomposeScopeImpl;
import runtime.RuntimeObjects;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import lists.MessageListKt;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

import dates.DateParser;

import pt.miguel.dailymessages.data.Phrase;
import pt.miguel.dailymessages.net.StoryDto;

import layout.Arrangements;
import layout.BoxPolicies;
import layout.ColumnPolicies;
import layout.ColumnPolicy;
import layout.RowPolicies;
import layout.RowPolicy;
import layout.RowScopeImpl;
import layout.VerticalArrangement;

import measure.MeasurePolicy;

import ui.Alignments;
import ui.HorizontalAlignment;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierMaterializer;
import ui.VerticalAlignment;

import node.NodeFactory;
import node.NodeOps;
import node.NodeSetter;

import updates.NodeUpdates;

import app.functional.BiFunction;
import app.functional.Consumer;
import app.functional.ResultSupplier;

import internal.FunctionReference;
import internal.Intrinsics;
import internal.Reflection;

import composable.ComposableLambdas;
import owners.ViewModelOwners;
import extras.CreationExtras;
import extras.EmptyExtras;
import viewmodels.ViewModelCompose;
import factory.ViewModelFactory;
import app.util.UtilsKt;
import util.Failure;
import results.ResultKt;
import saveable.SaveableKt;
import editor.EditMessageKt;
import pickers.CollectionPickerKt;

import activity.CreateCollectionReference;
import app.activity.ScreenContentWrapper;
import app.activity.SnackbarContent;
import app.activity.StateResetAction;
import app.auth.BlockedUsersLambda;
import app.auth.DefaultValueProvider;
import app.profile.ui.ComposableInvoker;
import app.profile.ui.ProfileComposables;
import app.collection.ui.CollectionScreenLambdas;
import invites.HeaderContent;

public abstract class MessageUi {
    /**
     * DateTimeFormatter is immutable, so this single instance serves every formatDate call; the
     * pt-PT locale decides the language of the abbreviated month name.
     */
    public static final DateTimeFormatter dateFormat =
            DateTimeFormatter.ofPattern("dd MMM yyyy", new Locale("pt", "PT"));

    /**
     * When the caller has not supplied vm through the default bit, the view model is looked up or
     * created under the key "message-" plus str, so two uuids get separate instances and the same
     * uuid reuses one. The restart block registered at the end lets the runtime call this method
     * again with the resolved view model.
     */
    public static final void MessageScreen(String str, ResultSupplier onBack, MessageViewModel vm, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-108418821);
        // Change flags for the parameters, as the Compose compiler computes them.
        int dirty;
        // Bits 0x6 hold str's flags: if the caller left them unset, they become 4 when the
        // composer sees a new value and 2 when it is unchanged.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(str) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bits 0x30 do the same for onBack, giving 32 for changed and 16 for unchanged.
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(onBack) ? 32 : 16;
        }
        // The 0x80 bit within vm's slot 0x380 marks vm as not compared, which lets it take its
        // default.
        int dirtyWithVm = (changed & 0x180) == 0 ? dirty | 0x80 : dirty;
        MessageViewModel viewModel;
        // Skipping needs str unchanged (2), onBack unchanged (16), vm marked (128), and bit 0x1
        // clear: 2|16|128 = 146, and masking with 0x93 also checks bit 0x1. Any changed argument
        // fails the test and forces the full body.
        if ((dirtyWithVm & 0x93) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            viewModel = vm;
        } else {
            composerImpl.startDefaults();
            RuntimeObjects empty = ComposerEmpty.Empty;
            int dirtyAfterDefaults;
            // Bit 1 of changed with defaults still valid means the defaults were already computed,
            // so the passed vm is kept and no lookup happens.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                viewModel = vm;
                // Clearing 0x380 drops vm's flags so later tests read only str and onBack.
                dirtyAfterDefaults = dirtyWithVm & ~0x380;
            } else {
                // Default view model, keyed by the message uuid.
                String string = "message-".concat(str);
                composerImpl.startReplaceGroup(60760524);
                // This is 1 only when str's flags equal 4, meaning the uuid changed, which forces
                // a new creator for the new message.
                int uuidChanged = (dirtyWithVm & 0xe) == 4 ? 1 : 0;
                Object rememberedValue = composerImpl.rememberedValue();
                // The creator is cached in the slot table and rebuilt only on a uuid change or on
                // the first composition, when the slot still holds the Empty sentinel.
                if (uuidChanged != 0 || rememberedValue == empty) {
                    rememberedValue = new ShareSerializerBuilder(0, str);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                Consumer creator = (Consumer) rememberedValue;
                composerImpl.end(false);
                composerImpl.startReplaceGroup(27319815);
                // The factory pairs the app container reached from the current Context with the
                // remembered creator.
                Context factoryContext = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.LocalContext);
                ViewModelFactory factory = new ViewModelFactory(UtilsKt.getAppContainer(factoryContext), creator);
                composerImpl.startReplaceableGroup(1729797275);
                ViewModelStoreOwner current = ViewModelOwners.current(composerImpl);
                // A missing owner is a hard failure, because there is nowhere to store the view
                // model.
                if (current == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                // Owners that expose default creation extras pass them on; any other owner gets
                // EmptyExtras.
                CreationExtras creationExtras = current instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras()
                        : EmptyExtras.INSTANCE;
                // The string key scopes the instance in the owner's store, so for example str "42"
                // always maps to "message-42" until that store is cleared.
                ViewModel messageViewModel = ViewModelCompose.viewModel(Reflection.getOrCreateKotlinClass(MessageViewModel.class),
                        current, string, factory, creationExtras, composerImpl);
                composerImpl.end(false);
                composerImpl.end(false);
                viewModel = (MessageViewModel) messageViewModel;
                dirtyAfterDefaults = dirtyWithVm & ~0x380;
            }
            // endDefaults must follow both branches so the defaults group closes whether vm was
            // reused or resolved.
            composerImpl.endDefaults();
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.LocalContext);
            // The three flows become observable state here; reading their values later in this
            // method subscribes the composition to changes.
            MutableState collectAsState = ComposeUpdater.collectAsState(viewModel.uiState, composerImpl, 0);
            ObservableState collectAsState2 = ComposeUpdater.collectAsState(viewModel.collections, composerImpl, 0);
            ObservableState collectAsState3 = ComposeUpdater.collectAsState(viewModel.users, composerImpl, 0);
            composerImpl.startReplaceGroup(60768430);
            // The snackbar host is created once and kept across recompositions, since its slot is
            // rebuilt only while still Empty.
            Object snackbarHostState = composerImpl.rememberedValue();
            if (snackbarHostState == empty) {
                snackbarHostState = new SnackbarHostState();
                composerImpl.updateRememberedValue(snackbarHostState);
            }
            SnackbarHostState snackbarHostState2 = (SnackbarHostState) snackbarHostState;
            composerImpl.end(false);
            // These three flags start at false with structural equality and use plain remember;
            // each slot is keyed by its own replace group.
            composerImpl.startReplaceGroup(60770224);
            Object mutableStateOf = composerImpl.rememberedValue();
            RuntimeObjects policy = RuntimeObjects.structuralEquality;
            if (mutableStateOf == empty) {
                mutableStateOf = ComposeUpdater.mutableStateOf(Boolean.FALSE, policy);
                composerImpl.updateRememberedValue(mutableStateOf);
            }
            MutableState topBarState = (MutableState) mutableStateOf;
            composerImpl.end(false);
            composerImpl.startReplaceGroup(60772240);
            Object mutableStateOf2 = composerImpl.rememberedValue();
            if (mutableStateOf2 == empty) {
                mutableStateOf2 = ComposeUpdater.mutableStateOf(Boolean.FALSE, policy);
                composerImpl.updateRememberedValue(mutableStateOf2);
            }
            MutableState showCollectionPicker = (MutableState) mutableStateOf2;
            composerImpl.end(false);
            composerImpl.startReplaceGroup(60774032);
            Object mutableStateOf3 = composerImpl.rememberedValue();
            if (mutableStateOf3 == empty) {
                mutableStateOf3 = ComposeUpdater.mutableStateOf(Boolean.FALSE, policy);
                composerImpl.updateRememberedValue(mutableStateOf3);
            }
            MutableState showOptionPicker = (MutableState) mutableStateOf3;
            composerImpl.end(false);
            Object[] elements = new Object[0];
            composerImpl.startReplaceGroup(60776263);
            Object value = composerImpl.rememberedValue();
            if (value == empty) {
                value = new DefaultValueProvider(13);
                composerImpl.updateRememberedValue(value);
            }
            ResultSupplier init = (ResultSupplier) value;
            composerImpl.end(false);
            // The next five states go through rememberSaveable with no key inputs, each starting
            // from a DefaultValueProvider that is itself remembered once.
            MutableState showEditDialog = (MutableState) SaveableKt.rememberSaveable(elements, null, init, composerImpl, 3072, 6);
            Object[] elements2 = new Object[0];
            composerImpl.startReplaceGroup(60778535);
            Object value2 = composerImpl.rememberedValue();
            if (value2 == empty) {
                value2 = new DefaultValueProvider(14);
                composerImpl.updateRememberedValue(value2);
            }
            ResultSupplier init2 = (ResultSupplier) value2;
            composerImpl.end(false);
            MutableState showFirstDialog = (MutableState) SaveableKt.rememberSaveable(elements2, null, init2, composerImpl, 3072, 6);
            Object[] elements3 = new Object[0];
            composerImpl.startReplaceGroup(60780775);
            Object value3 = composerImpl.rememberedValue();
            if (value3 == empty) {
                value3 = new DefaultValueProvider(10);
                composerImpl.updateRememberedValue(value3);
            }
            ResultSupplier init3 = (ResultSupplier) value3;
            composerImpl.end(false);
            MutableState showSecondDialog = (MutableState) SaveableKt.rememberSaveable(elements3, null, init3, composerImpl, 3072, 6);
            Object[] elements4 = new Object[0];
            composerImpl.startReplaceGroup(60782991);
            Object value4 = composerImpl.rememberedValue();
            if (value4 == empty) {
                value4 = new DefaultValueProvider(11);
                composerImpl.updateRememberedValue(value4);
            }
            ResultSupplier init4 = (ResultSupplier) value4;
            composerImpl.end(false);
            MutableState dialogValue = (MutableState) SaveableKt.rememberSaveable(elements4, null, init4, composerImpl, 3072, 6);
            Object[] elements5 = new Object[0];
            composerImpl.startReplaceGroup(60785380);
            Object value5 = composerImpl.rememberedValue();
            if (value5 == empty) {
                value5 = new DefaultValueProvider(12);
                composerImpl.updateRememberedValue(value5);
            }
            ResultSupplier init5 = (ResultSupplier) value5;
            composerImpl.end(false);
            MutableState bottomBarState = (MutableState) SaveableKt.rememberSaveable(elements5, null, init5, composerImpl, 3072, 6);
            // The feedback string keys the first effect, so the effect restarts each time it
            // changes, including a change to or from null.
            String message = ((MessageUiState) collectAsState.getValue()).feedback;
            composerImpl.startReplaceGroup(60787306);
            // The effect object is rebuilt when either the state holder or the view model instance
            // changes, so it never captures a stale view model.
            boolean n2 = composerImpl.changed(collectAsState) | composerImpl.changedInstance(viewModel);
            Object rememberedValue4 = composerImpl.rememberedValue();
            if (n2 || rememberedValue4 == empty) {
                rememberedValue4 = new ShowFeedback(collectAsState, snackbarHostState2, viewModel, null);
                composerImpl.updateRememberedValue(rememberedValue4);
            }
            BiFunction messageEffect = (BiFunction) rememberedValue4;
            composerImpl.end(false);
            // ShowFeedback gets the ui state, the snackbar host and the view model and runs as a
            // LaunchedEffect keyed on message.
            ComposeUpdater.LaunchedEffect(messageEffect, composerImpl, message);
            // The leaving flag keys the second effect the same way, through ExitWhenLeaving, which
            // holds onBack and the ui state.
            Boolean closeRequested = ((MessageUiState) collectAsState.getValue()).leaving;
            composerImpl.startReplaceGroup(60793357);
            // A value of 32 in the onBack slot means a new callback arrived, so the effect is
            // rebuilt rather than calling an outdated one.
            boolean key3 = composerImpl.changed(collectAsState) | (dirtyAfterDefaults & 0x70) == 32;
            Object rememberedValue5 = composerImpl.rememberedValue();
            if (key3 || rememberedValue5 == empty) {
                rememberedValue5 = new ExitWhenLeaving(onBack, collectAsState, null);
                composerImpl.updateRememberedValue(rememberedValue5);
            }
            BiFunction closeEffect = (BiFunction) rememberedValue5;
            composerImpl.end(false);
            ComposeUpdater.LaunchedEffect(closeEffect, composerImpl, closeRequested);
            // Four remembered composable lambdas fill the Scaffold slots. The first one gets the
            // top bar flag and the first, edit and second dialog flags, and the last one gets the
            // dialog value and both picker flags, which is how clicks inside the Scaffold open the
            // overlays handled below.
            ScaffoldKt.Scaffold(
                    null,
                    ComposableLambdas.remember(-1541798977, new MessageTopBar(onBack, topBarState, showFirstDialog, showEditDialog, showSecondDialog, viewModel, collectAsState, context), composerImpl),
                    ComposableLambdas.remember(-1360065728, new CollectionScreenLambdas(collectAsState, bottomBarState, viewModel), composerImpl),
                    ComposableLambdas.remember(-1178332479, new SnackbarContent(snackbarHostState2, 3), composerImpl), null, 0, 0L, 0L, null,
                    ComposableLambdas.remember(-2093188342, new ProfileComposables(collectAsState, viewModel, dialogValue, showCollectionPicker, showOptionPicker, 1), composerImpl), composerImpl, 805309872, 497);
            // Each overlay sits in its own replace group, so showing or hiding it does not shift
            // the slot positions of later groups.
            composerImpl.startReplaceGroup(61058318);
            if ((Boolean) showCollectionPicker.getValue()) {
                List list = (List) collectAsState2.getValue();
                composerImpl.startReplaceGroup(61061801);
                boolean changedInstance3 = composerImpl.changedInstance(viewModel);
                Object createCollection = composerImpl.rememberedValue();
                // The reference is cached until the view model instance changes, so a recreated
                // view model is never left bound to the old one.
                if (changedInstance3 || createCollection == empty) {
                    // A bound reference to MessageViewModel.createCollection(String) on this exact
                    // instance; it is rebuilt when the view model changes.
                    createCollection = new CreateCollectionReference(1, viewModel,
                            MessageViewModel.class, "createCollection", "createCollection(Ljava/lang/String;)V", 0, 5);
                    composerImpl.updateRememberedValue(createCollection);
                }
                FunctionReference reference = (FunctionReference) createCollection;
                composerImpl.end(false);
                Consumer onCreate = (Consumer) reference;
                // The selection callback gets both the view model and the picker flag, so it can
                // act and also reach the flag that shows this picker.
                composerImpl.startReplaceGroup(61063518);
                boolean changedInstance4 = composerImpl.changedInstance(viewModel);
                Object o2 = composerImpl.rememberedValue();
                if (changedInstance4 || o2 == empty) {
                    o2 = new ShareCallbacks(viewModel, showCollectionPicker, 0);
                    composerImpl.updateRememberedValue(o2);
                }
                Consumer onSelect = (Consumer) o2;
                composerImpl.end(false);
                // No key input is checked here, because the flag object is remembered and stays
                // the same across recompositions.
                composerImpl.startReplaceGroup(61065866);
                Object stateResetAction = composerImpl.rememberedValue();
                if (stateResetAction == empty) {
                    stateResetAction = new StateResetAction(showCollectionPicker, 14);
                    composerImpl.updateRememberedValue(stateResetAction);
                }
                ResultSupplier onDismiss = (ResultSupplier) stateResetAction;
                composerImpl.end(false);
                CollectionPickerKt.CollectionPicker(list, null, onCreate, onSelect, onDismiss, composerImpl, 24576);
            }
            composerImpl.end(false);
            composerImpl.startReplaceGroup(61067631);
            // The option picker shows the users list, and its callbacks hold showOptionPicker in
            // the same way the collection picker holds its own flag.
            if ((Boolean) showOptionPicker.getValue()) {
                List list2 = (List) collectAsState3.getValue();
                composerImpl.startReplaceGroup(61070296);
                boolean changedInstance5 = composerImpl.changedInstance(viewModel);
                Object shareWithUsers = composerImpl.rememberedValue();
                if (changedInstance5 || shareWithUsers == empty) {
                    shareWithUsers = new ShareCallbacks(viewModel, showOptionPicker, 1);
                    composerImpl.updateRememberedValue(shareWithUsers);
                }
                Consumer onSelect = (Consumer) shareWithUsers;
                composerImpl.end(false);
                composerImpl.startReplaceGroup(61072451);
                Object value6 = composerImpl.rememberedValue();
                if (value6 == empty) {
                    value6 = new StateResetAction(showOptionPicker, 13);
                    composerImpl.updateRememberedValue(value6);
                }
                ResultSupplier onDismiss = (ResultSupplier) value6;
                composerImpl.end(false);
                MessageListKt.SelectionDialog(list2, onSelect, onDismiss, composerImpl, 384);
            }
            composerImpl.end(false);
            composerImpl.startReplaceGroup(61074140);
            // The edit dialog opens on the phrase currently in the ui state, read on each
            // recomposition while the flag is true.
            if ((Boolean) showEditDialog.getValue()) {
                Phrase editing = ((MessageUiState) collectAsState.getValue()).phrase;
                composerImpl.startReplaceGroup(61078451);
                // Unlike the picker callbacks, this one is also rebuilt when the saveable flag
                // holder changes.
                boolean n3 = composerImpl.changedInstance(viewModel) | composerImpl.changed(showEditDialog);
                Object applyEdit = composerImpl.rememberedValue();
                if (n3 || applyEdit == empty) {
                    applyEdit = new ShareCallbacks(viewModel, showEditDialog, 2);
                    composerImpl.updateRememberedValue(applyEdit);
                }
                Consumer onSave = (Consumer) applyEdit;
                composerImpl.end(false);
                composerImpl.startReplaceGroup(61083424);
                boolean dirty2 = composerImpl.changed(showEditDialog);
                Object stateResetAction2 = composerImpl.rememberedValue();
                if (dirty2 || stateResetAction2 == empty) {
                    stateResetAction2 = new StateResetAction(showEditDialog, 17);
                    composerImpl.updateRememberedValue(stateResetAction2);
                }
                ResultSupplier onDismiss = (ResultSupplier) stateResetAction2;
                composerImpl.end(false);
                EditMessageKt.EditMessage("Editar mensagem", editing, onSave, onDismiss, null, composerImpl, 6);
            }
            composerImpl.end(false);
            composerImpl.startReplaceGroup(61085423);
            // Both confirmation dialogs take their title and text from ShareComposableCache and a
            // confirm lambda that holds the view model and the dialog's own flag.
            if ((Boolean) showFirstDialog.getValue()) {
                composerImpl.startReplaceGroup(61087146);
                boolean dirty3 = composerImpl.changed(showFirstDialog);
                Object stateResetAction3 = composerImpl.rememberedValue();
                if (dirty3 || stateResetAction3 == empty) {
                    stateResetAction3 = new StateResetAction(showFirstDialog, 18);
                    composerImpl.updateRememberedValue(stateResetAction3);
                }
                ResultSupplier onDismiss = (ResultSupplier) stateResetAction3;
                composerImpl.end(false);
                MaterialWidgets.AlertDialog(onDismiss, ComposableLambdas.remember(-1837826553, new ShareScreenContent(viewModel, showFirstDialog, 0), composerImpl), null,
                        ComposableLambdas.remember(-2102474043, new HeaderContent(showFirstDialog, 5), composerImpl), null,
                        ShareComposableCache.publishPrompt, ShareComposableCache.publishWarning, null, 0L, 0L, 0L, 0L, 0.0F,
                        null, composerImpl, 1772592, 0);
            }
            composerImpl.end(false);
            composerImpl.startReplaceGroup(61109062);
            // The second confirmation differs from the first only in its texts and in the variant
            // number passed to ShareScreenContent.
            if ((Boolean) showSecondDialog.getValue()) {
                composerImpl.startReplaceGroup(61110889);
                boolean dirty4 = composerImpl.changed(showSecondDialog);
                Object stateResetAction4 = composerImpl.rememberedValue();
                if (dirty4 || stateResetAction4 == empty) {
                    stateResetAction4 = new StateResetAction(showSecondDialog, 19);
                    composerImpl.updateRememberedValue(stateResetAction4);
                }
                ResultSupplier onDismiss = (ResultSupplier) stateResetAction4;
                composerImpl.end(false);
                MaterialWidgets.AlertDialog(onDismiss, ComposableLambdas.remember(1816054600, new ShareScreenContent(viewModel, showSecondDialog, 1), composerImpl), null,
                        ComposableLambdas.remember(1551407110, new HeaderContent(showSecondDialog, 6), composerImpl), null,
                        ShareComposableCache.deleteMessagePrompt, ShareComposableCache.deleteMessageText, null, 0L, 0L, 0L, 0L, 0.0F,
                        null, composerImpl, 1772592, 0);
            }
            composerImpl.end(false);
            // A non-null dialog value both opens the third dialog and carries the string that the
            // confirm lambda passes along to the view model.
            String s = (String) dialogValue.getValue();
            // A null value shows nothing and creates no group, so the remembered dismiss action
            // exists only while the dialog is open.
            if (s != null) {
                composerImpl.startReplaceGroup(-786865210);
                boolean dirty8 = composerImpl.changed(dialogValue);
                Object stateResetAction5 = composerImpl.rememberedValue();
                if (dirty8 || stateResetAction5 == empty) {
                    stateResetAction5 = new StateResetAction(dialogValue, 20);
                    composerImpl.updateRememberedValue(stateResetAction5);
                }
                ResultSupplier onDismiss = (ResultSupplier) stateResetAction5;
                composerImpl.end(false);
                MaterialWidgets.AlertDialog(onDismiss,
                        ComposableLambdas.remember(863855429, new CollectionScreenLambdas(viewModel, s, dialogValue, 2), composerImpl),
                        null, ComposableLambdas.remember(987137095, new HeaderContent(dialogValue, 7), composerImpl),
                        null, ShareComposableCache.deleteStoryPrompt, ShareComposableCache.deleteStoryText, null, 0L, 0L, 0L, 0L, 0.0F, null,
                        composerImpl, 1772592, 0);
            }
        }
        // The restart block keeps the original changed flags rather than the computed ones, and
        // the resolved viewModel rather than the passed vm, so a restart compares its arguments
        // from scratch.
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // endRestartGroup returns null when nothing read during this pass can trigger a
            // recomposition, and then no block is stored.
            endRestartGroup.block = new ScreenContentWrapper(str, onBack, viewModel, changed, 5);
        }
    }

    /**
     * Lays out a full-width column: a header row with author and date, then a delete menu only
     * when the story allows deletion, and then the story text. The menu's open state is held
     * locally and not saved.
     */
    public static final void StoryItem(StoryDto storyDto, ResultSupplier onDelete, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-202867043);
        int dirty;
        // Same flag scheme as MessageScreen: 4 or 2 for storyDto in bits 0x6, 32 or 16 for
        // onDelete in bits 0x30.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(storyDto) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Skipping needs both arguments unchanged, 2|16 = 18, with bit 0x1 clear, which is why the
        // mask is 0x13.
        if ((((changed & 0x30) == 0 ? dirty | (composerImpl.changedInstance(onDelete) ? 32 : 16) : dirty) & 0x13) == 18
                && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The menu flag starts at false and is remembered once for this card's position in the
            // composition.
            composerImpl.startReplaceGroup(774066412);
            Object mutableStateOf = composerImpl.rememberedValue();
            RuntimeObjects empty = ComposerEmpty.Empty;
            if (mutableStateOf == empty) {
                mutableStateOf = ComposeUpdater.mutableStateOf(Boolean.FALSE, RuntimeObjects.structuralEquality);
                composerImpl.updateRememberedValue(mutableStateOf);
            }
            MutableState menuExpanded = (MutableState) mutableStateOf;
            composerImpl.end(false);
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            // A FillElement serves as the outer column's modifier, while the inner nodes get the
            // plain companion modifier or its weighted form.
            FillElement fillModifier = androidx.compose.foundation.layout.c_2.a;
            VerticalArrangement top = Arrangements.Top;
            HorizontalAlignment start = Alignments.Start;
            // Outer column: header row followed by the story text.
            ColumnPolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(top, start, composerImpl, 0);
            // Every layout node below repeats one sequence: read the key hash and locals,
            // materialize the modifier, start a reusable node, create it on insert or reuse it
            // otherwise, then set the measure policy, locals, key hash and modifier.
            int keyHash = composerImpl.compoundKeyHash;
            CompositionLocalMap currentCompositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composerImpl, fillModifier);
            NodeFactory constructor = NodeOps.Constructor;
            // Nodes are created only while inserting; on later passes the existing node is reused
            // and its properties are updated in place.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = NodeOps.SetMeasurePolicy;
            ComposeUpdater.set(setMeasurePolicy, composerImpl, measurePolicy);
            NodeSetter setLocals = NodeOps.SetLocals;
            ComposeUpdater.set(setLocals, composerImpl, currentCompositionLocalMap);
            NodeSetter setKeyHash = NodeOps.SetCompositeKeyHash;
            // The key hash is written only on insert or when the remembered value differs, which
            // avoids redundant node updates.
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                NodeUpdates.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
            }
            NodeSetter setModifier = NodeOps.SetModifier;
            ComposeUpdater.set(setModifier, composerImpl, materialized);
            // Header row: author and date, then the optional menu.
            VerticalAlignment centerVertically = Alignments.CenterVertically;
            // The header row centers its children vertically, so the author column and the menu
            // button line up.
            RowPolicy measurePolicy2 = RowPolicies.rowMeasurePolicy(Arrangements.Start, centerVertically, composerImpl, 48);
            int keyHash2 = composerImpl.compoundKeyHash;
            CompositionLocalMap currentCompositionLocalMap2 = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized2 = ModifierMaterializer.materialize(composerImpl, modifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeUpdater.set(setMeasurePolicy, composerImpl, measurePolicy2);
            ComposeUpdater.set(setLocals, composerImpl, currentCompositionLocalMap2);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash2)) {
                NodeUpdates.updateCompositeKeyHash(keyHash2, composerImpl, keyHash2, setKeyHash);
            }
            ComposeUpdater.set(setModifier, composerImpl, materialized2);
            // A weight of 1 with fill true lets the text column take all the width the menu box
            // does not use, which pushes the menu to the end of the row.
            Modifier weighted = RowScopeImpl.INSTANCE.weight(modifier, true);
            ColumnPolicy measurePolicy3 = ColumnPolicies.columnMeasurePolicy(top, start, composerImpl, 0);
            int keyHash3 = composerImpl.compoundKeyHash;
            CompositionLocalMap currentCompositionLocalMap3 = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized3 = ModifierMaterializer.materialize(composerImpl, weighted);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeUpdater.set(setMeasurePolicy, composerImpl, measurePolicy3);
            ComposeUpdater.set(setLocals, composerImpl, currentCompositionLocalMap3);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash3)) {
                NodeUpdates.updateCompositeKeyHash(keyHash3, composerImpl, keyHash3, setKeyHash);
            }
            ComposeUpdater.set(setModifier, composerImpl, materialized3);
            // The author name uses titleSmall from the current typography local.
            String authorName = storyDto.getAuthorName();
            CompositionLocal localTypography = TypographyLocals.LocalTypography;
            TextKt.Text(authorName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((TypeScale) composerImpl.consume(localTypography)).titleSmall, composerImpl, 0, 0, 65534);
            // A missing or unparsable date yields an empty Text rather than an exception.
            String createdAt = formatDate(storyDto.getCreatedAt());
            TextStyle labelStyle = ((TypeScale) composerImpl.consume(localTypography)).labelSmall;
            TextKt.Text(createdAt, null, ((ColorPalette) composerImpl.consume(ColorLocals.LocalColors)).onSurfaceVariant, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    labelStyle, composerImpl, 0, 0, 65530);
            // end(true) closes the author and date column node; the replace group that follows
            // holds the optional menu.
            composerImpl.end(true);
            composerImpl.startReplaceGroup(-1068363086);
            // The box and its menu are emitted only when getCanDelete is true; otherwise the
            // replace group stays empty.
            if (storyDto.getCanDelete()) {
                MeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.TopStart, false);
                int keyHash4 = composerImpl.compoundKeyHash;
                CompositionLocalMap currentCompositionLocalMap4 = composerImpl.getCurrentCompositionLocalMap();
                Modifier materialized4 = ModifierMaterializer.materialize(composerImpl, modifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ComposeUpdater.set(setMeasurePolicy, composerImpl, boxPolicy);
                ComposeUpdater.set(setLocals, composerImpl, currentCompositionLocalMap4);
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash4)) {
                    NodeUpdates.updateCompositeKeyHash(keyHash4, composerImpl, keyHash4, setKeyHash);
                }
                ComposeUpdater.set(setModifier, composerImpl, materialized4);
                // The button's click action and the menu's dismiss action wrap the same
                // menuExpanded flag and are remembered with no key inputs.
                composerImpl.startReplaceGroup(-619196074);
                Object stateResetAction = composerImpl.rememberedValue();
                if (stateResetAction == empty) {
                    stateResetAction = new StateResetAction(menuExpanded, 15);
                    composerImpl.updateRememberedValue(stateResetAction);
                }
                ResultSupplier openMenu = (ResultSupplier) stateResetAction;
                composerImpl.end(false);
                // The icon content comes from ShareComposableCache, so it is not rebuilt on each
                // pass.
                MaterialWidgets.IconButton(openMenu, null, false, null, null, ShareComposableCache.storyOptionsIcon, composerImpl, 196614, 30);
                boolean booleanValue = (Boolean) menuExpanded.getValue();
                composerImpl.startReplaceGroup(-619189513);
                Object stateResetAction2 = composerImpl.rememberedValue();
                if (stateResetAction2 == empty) {
                    stateResetAction2 = new StateResetAction(menuExpanded, 16);
                    composerImpl.updateRememberedValue(stateResetAction2);
                }
                ResultSupplier closeMenu = (ResultSupplier) stateResetAction2;
                composerImpl.end(false);
                // The menu content receives onDelete together with menuExpanded, so choosing an
                // item can run the deletion and also reach the menu flag.
                DropdownMenus.DropdownMenu(booleanValue, closeMenu, null, 0L, null, null, null, 0L, 0.0F, 0.0F, null,
                        ComposableLambdas.remember(-203594371, new BlockedUsersLambda(onDelete, 2, menuExpanded), composerImpl), composerImpl, 48, 48);
                composerImpl.end(true);
            }
            // This closes the optional-menu replace group, and the end(true) after it closes the
            // header row node.
            composerImpl.end(false);
            composerImpl.end(true);
            // The story text sits after the header row in the outer column, styled bodyMedium.
            TextKt.Text(storyDto.getText(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((TypeScale) composerImpl.consume(localTypography)).bodyMedium, composerImpl, 0, 0, 65534);
            // end(true) closes the outer column node, which balances the first startReusableNode.
            composerImpl.end(true);
        }
        // The restart block reruns the card with the same storyDto, onDelete and original changed
        // flags.
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ComposableInvoker(changed, 2, storyDto, onDelete);
        }
    }

    /**
     * Writes a boxed Boolean into the state, which notifies every composable that reads it.
     */
    public static final void setBooleanState(MutableState state, boolean value) {
        state.setValue(value);
    }

    // Returns an empty string when the date is missing or cannot be parsed.
    public static final String formatDate(String s) {
        String format;
        // The string is parsed to epoch milliseconds, placed in the device's default time zone,
        // and formatted as two-digit day, abbreviated month and four-digit year, so the same
        // instant can show a different day on devices in different zones.
        if (s != null) {
            Object ofEpochMilli;
            // The catch takes any Throwable, so a failure while parsing or while formatting ends
            // the same way.
            try {
                ofEpochMilli =
                        Instant.ofEpochMilli(DateParser.parseMillis(s)).atZone(ZoneId.systemDefault())
                .format(dateFormat);
            }
            catch (Throwable t) {
                // The failure is wrapped as a result value rather than rethrown, and the check
                // below turns it into null.
                ofEpochMilli = ResultKt.createFailure(t);
            }
            if (ofEpochMilli instanceof Failure) {
                ofEpochMilli = null;
            }
            format = (String) ofEpochMilli;
        }
        else {
            format = null;
        }
        String s2;
        // Both a null input and a failed parse reach this point as null and become the empty
        // string.
        if ((s2 = format) == null) {
            s2 = "";
        }
        return s2;
    }
}
