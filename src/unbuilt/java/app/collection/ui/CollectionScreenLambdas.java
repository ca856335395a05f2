/*
 * Builds several button contents and one conditional share surface inside composable calls,
 * picking the body by index. Three constructors fill the same three fields in different orders, so
 * what captured, stateValue and extra hold depends on index: view models, strings, states, or a
 * scope and repository. Each button case compares its captured values against the composer, reuses
 * or rebuilds a click lambda, and passes it to Y1_2.l together with fixed label content.
 */
package app.collection.ui;

import app.activity.SlotContent;

import app.alarms.NotificationPromptComposables;

import app.auth.ContextLambda;
import app.auth.TextChangeAction;

import app.data.PreferenceRepository;

import app.message.MessageUiState;
import app.message.MessageViewModel;
import app.message.ShareComposableCache;
import app.message.ShareScreenContent;

import H.Y1_2;
import H.t4_2;

import K.e0_2;

import app.util.B_2;

public final class CollectionScreenLambdas implements C3.e_2 {
    /**
     * Index 0 uses CollectionComposeCache.DELETE_BUTTON_COMPOSABLE, 2 uses
     * ShareComposableCache.deleteStoryButton, 1 builds a label from extra, 3 builds the share
     * surface, and any other value uses NotificationPromptComposables.notNowButtonLambda.
     */
    public final int index;
    public final Object captured;
    public final e0_2 stateValue;
    public final Object extra;

    /**
     * Fixes index 1: captured is the consumer that TextChangeAction receives, and extra is the
     * label text handed to SlotContent.
     */
    public CollectionScreenLambdas(C3.c_2 consumer, e0_2 mutableState, String str) {
        this.index = 1;
        this.captured = consumer;
        this.stateValue = mutableState;
        this.extra = str;
    }

    /**
     * Fixes index 3. The first state becomes stateValue and must hold a MessageUiState; the second
     * becomes captured and is handed to ShareScreenContent.
     */
    public CollectionScreenLambdas(e0_2 mutableState, e0_2 mutableState2, MessageViewModel messageViewModel) {
        this.index = 3;
        this.stateValue = mutableState;
        this.captured = mutableState2;
        this.extra = messageViewModel;
    }

    /**
     * General form for indexes 0 and 2 and the default branch. obj must be the
     * CollectionViewModel, MessageViewModel or T3.e_2 that the case expects, and obj2 the matching
     * String or PreferenceRepository.
     */
    public CollectionScreenLambdas(Object obj, Object obj2, e0_2 mutableState, int i) {
        this.index = i;
        this.captured = obj;
        this.extra = obj2;
        this.stateValue = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        switch (this.index) {
            case 0:
                K.n_2 composer = (K.n_2) obj;
                // Nothing is built, and only L() is called, when the low two bits of changed equal
                // 2 and x() returns true. A changed value of 6 can take that path, while 5 or 7
                // always build.
                if ((((Number) changed).intValue() & 3) != 2 || !((K.r_2) composer).x()) {
                    K.r_2 composerImpl = (K.r_2) composer;
                    composerImpl.R(-1563835479);
                    boolean ownerChanged = composerImpl.h((CollectionViewModel) this.captured);
                    Object text = this.extra;
                    boolean textChanged = ownerChanged | composerImpl.f((String) text);
                    Object state = this.stateValue;
                    boolean stateChanged = textChanged | composerImpl.f(state);
                    Object onClick = composerImpl.G();
                    // The lambda held by the composer is reused unless one of the change checks
                    // reported true or G() returned the K.m_2.a marker. A rebuilt lambda is stored
                    // back with b0 so a later pass can reuse it.
                    if (stateChanged || onClick == K.m_2.a) {
                        onClick = new ContextLambda((CollectionViewModel) this.captured, (String) text, (e0_2) state, 2);
                        composerImpl.b0(onClick);
                    }
                    composerImpl.p(false);
                    Y1_2.l((C3.a_2) onClick, null, false, null, null, null, null, null, null, CollectionComposeCache.DELETE_BUTTON_COMPOSABLE, composerImpl, 805306368, 510);
                } else {
                    ((K.r_2) composer).L();
                }
                return B_2.a;
            case 1:
                K.n_2 composer2 = (K.n_2) obj;
                if ((((Number) changed).intValue() & 3) != 2 || !((K.r_2) composer2).x()) {
                    K.r_2 composerImpl2 = (K.r_2) composer2;
                    composerImpl2.R(1169581533);
                    boolean consumerChanged = composerImpl2.f((C3.c_2) this.captured);
                    Object inputState = this.stateValue;
                    boolean stateChanged2 = consumerChanged | composerImpl2.f(inputState);
                    Object onClick2 = composerImpl2.G();
                    if (stateChanged2 || onClick2 == K.m_2.a) {
                        onClick2 = new TextChangeAction((C3.c_2) this.captured, (e0_2) inputState, 1);
                        composerImpl2.b0(onClick2);
                    }
                    composerImpl2.p(false);
                    // The third argument is the negation of L3.j_2.k0 on the current input text,
                    // the same test CollectionInputHandler applies before submitting a name.
                    Y1_2.l((C3.a_2) onClick2, null, !L3.j_2.k0((String) ((e0_2) inputState).getValue()), null, null, null, null, null, null, S.b_2.c(1637541246, new SlotContent(2, (String) this.extra), composerImpl2), composerImpl2, 805306368, 506);
                } else {
                    ((K.r_2) composer2).L();
                }
                return B_2.a;
            case 2:
                K.n_2 composer3 = (K.n_2) obj;
                if ((((Number) changed).intValue() & 3) != 2 || !((K.r_2) composer3).x()) {
                    K.r_2 composerImpl3 = (K.r_2) composer3;
                    composerImpl3.R(2097648800);
                    boolean viewModelChanged = composerImpl3.h((MessageViewModel) this.captured);
                    Object text2 = this.extra;
                    boolean textChanged2 = viewModelChanged | composerImpl3.f((String) text2);
                    Object state3 = this.stateValue;
                    boolean stateChanged3 = textChanged2 | composerImpl3.f(state3);
                    Object onClick3 = composerImpl3.G();
                    if (stateChanged3 || onClick3 == K.m_2.a) {
                        onClick3 = new ContextLambda((MessageViewModel) this.captured, (String) text2, (e0_2) state3, 3);
                        composerImpl3.b0(onClick3);
                    }
                    composerImpl3.p(false);
                    Y1_2.l((C3.a_2) onClick3, null, false, null, null, null, null, null, null, ShareComposableCache.deleteStoryButton, composerImpl3, 805306368, 510);
                } else {
                    ((K.r_2) composer3).L();
                }
                return B_2.a;
            case 3:
                K.n_2 composer4 = (K.n_2) obj;
                if ((((Number) changed).intValue() & 3) != 2 || !((K.r_2) composer4).x()) {
                    // The UI state is read on each invocation rather than captured at
                    // construction.
                    MessageUiState messageUiState = (MessageUiState) this.stateValue.getValue();
                    // Hidden only when the group is restricted and private.
                    if (!messageUiState.restricted || !D3.k_2.a(messageUiState.visibility, "private")) {
                        Object viewModel = this.extra;
                        Object dialogState = this.captured;
                        t4_2.a(null, null, 0L, 0L, 3, 0.0f, null, S.b_2.c(-1731205898, new ShareScreenContent((e0_2) dialogState, (MessageViewModel) viewModel), composer4), composer4, 12607488, 111);
                    }
                } else {
                    ((K.r_2) composer4).L();
                }
                return B_2.a;
            default:
                K.n_2 composer5 = (K.n_2) obj;
                if ((((Number) changed).intValue() & 3) != 2 || !((K.r_2) composer5).x()) {
                    K.r_2 composerImpl4 = (K.r_2) composer5;
                    composerImpl4.R(-956811794);
                    boolean scopeChanged = composerImpl4.h((T3.e_2) this.captured);
                    Object repository = this.extra;
                    boolean repositoryChanged = scopeChanged | composerImpl4.h((PreferenceRepository) repository);
                    Object onClick4 = composerImpl4.G();
                    // Only the scope and the repository are compared. stateValue goes into the new
                    // ContextLambda, but a change to it alone does not rebuild the lambda.
                    if (repositoryChanged || onClick4 == K.m_2.a) {
                        onClick4 = new ContextLambda((T3.e_2) this.captured, this.stateValue, (PreferenceRepository) repository, 9);
                        composerImpl4.b0(onClick4);
                    }
                    composerImpl4.p(false);
                    Y1_2.l((C3.a_2) onClick4, null, false, null, null, null, null, null, null, NotificationPromptComposables.notNowButtonLambda, composerImpl4, 805306368, 510);
                } else {
                    ((K.r_2) composer5).L();
                }
                return B_2.a;
        }
    }
}
