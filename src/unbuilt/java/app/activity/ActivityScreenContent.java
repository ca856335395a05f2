/*
 * Builds the screen body inside the padding it is given: one column node that calls m3_2.b while
 * isLoading is true, shows the "Tudo calmo" header once loading is done with no activities, and
 * always lays out the list through p.W_2.a. All three read stateFlag's ActivityUiState.
 * ActivityListBuilder is cached in the composer and rebuilt when stateFlag, onItemTap or viewModel
 * report a change. sharedState is only forwarded, through the builder, to each row's accept and
 * save handlers.
 */
package app.activity;

import H.m3_2;

import K.MutableState;
import K.ComposerImpl;
import K.Composer;
import K.CompositionLocalMap;

import s.PaddingValues;

import t.LazyListState;

import app.data.db.PhraseUiKt;

import D3.Intrinsics;

public final class ActivityScreenContent implements C3.f_2 {

    public final LazyListState listState;
    public final PaddingValues insets;
    public final MutableState stateFlag;
    public final C3.c_2 onItemTap;
    public final ActivityViewModel viewModel;
    public final MutableState sharedState;

    public ActivityScreenContent(LazyListState lazyListState, PaddingValues paddingValues, MutableState mutableState, C3.c_2 onItemTap, ActivityViewModel viewModel, MutableState mutableState2) {
        this.listState = lazyListState;
        this.insets = paddingValues;
        this.stateFlag = mutableState;
        this.onItemTap = onItemTap;
        this.viewModel = viewModel;
        this.sharedState = mutableState2;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        PaddingValues paddingValues = (PaddingValues) obj;
        Composer composer = (Composer) obj2;
        int i = ((Number) obj3).intValue();
        Intrinsics.f(paddingValues, "padding");
        // Adds 4 or 2 from f on the padding when bits 2 and 4 are both clear, then skips with L
        // only when the value masked by 19 is 18 and x is true. For example, i = 16 with f false
        // gives 18, which can skip. With f true it gives 20, and 20 & 19 = 16, so the body is
        // drawn.
        if ((((i & 6) == 0 ? i | (((ComposerImpl) composer).f((Object) paddingValues) ? 4 : 2) : i) & 19) == 18 && ((ComposerImpl) composer).x()) {
            ((ComposerImpl) composer).L();
            return app.util.Unit.a;
        }
        W.q paddedModifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.c, paddingValues);
        s.w_2 measurePolicy = s.u_2.a(s.m_2.c, W.b_2.r, composer, 0);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Read before V and used both for the G comparison and the c2.b_2.o call below.
        int i2 = composerImpl.P;
        CompositionLocalMap localMap = composerImpl.m();
        W.q materializedModifier = W.a_2.d(composer, paddedModifier);
        v0.k_2.e.getClass();
        v0.i_2 nodeFactory = v0.j_2.b;
        composerImpl.V();
        // O picks between l with nodeFactory and e0; the U calls after it set measurePolicy,
        // localMap and the modifier in both cases.
        if (composerImpl.O) {
            composerImpl.l(nodeFactory);
        } else {
            composerImpl.e0();
        }
        K.e_2.U(v0.j_2.f, composer, measurePolicy);
        K.e_2.U(v0.j_2.e, composer, localMap);
        v0.h_2 keyHashSetter = v0.j_2.g;
        if (composerImpl.O || !Intrinsics.a(composerImpl.G(), Integer.valueOf(i2))) {
            c2.b_2.o(i2, composerImpl, i2, keyHashSetter);
        }
        K.e_2.U(v0.j_2.d, composer, materializedModifier);
        composerImpl.R(-1784188451);
        MutableState stateFlag = this.stateFlag;
        if (((ActivityUiState) stateFlag.getValue()).isLoading) {
            m3_2.b(androidx.compose.foundation.layout.c_2.a, 0L, 0L, 0, 0.0f, composer, 6);
        }
        composerImpl.p(false);
        composerImpl.R(-1784185502);
        // empty-state message once loading finished without any items
        if (!((ActivityUiState) stateFlag.getValue()).isLoading && ((ActivityUiState) stateFlag.getValue()).activities.isEmpty()) {
            PhraseUiKt.TitledIconHeader(s2.f_2.H(), "Tudo calmo", "Ainda não há novidades. Quando alguém partilhar uma mensagem contigo ou contar uma história, aparece aqui.", androidx.compose.foundation.layout.c_2.a, null, composer, 3504);
        }
        composerImpl.p(false);
        float padding16 = 16;
        // Uses this.insets from the constructor, not the padding argument applied to the column.
        // For example, insets.c() of 24 gives contentPadding 16, 8, 16, 40.
        float bottom = this.insets.c() + padding16;
        s.P_2 contentPadding = new s.P_2(padding16, 8, padding16, bottom);
        s.j_2 spacing = new s.j_2(20);
        composerImpl.R(-1784159561);
        // sharedState is left out of these checks, so a cached builder keeps its first sharedState
        // until stateFlag, tap or viewModel changes.
        boolean changed = composerImpl.f(stateFlag);
        C3.c_2 tap = this.onItemTap;
        boolean changed2 = changed | composerImpl.f(tap);
        ActivityViewModel viewModel = this.viewModel;
        boolean changed3 = changed2 | composerImpl.h(viewModel);
        Object cachedBuilder = composerImpl.G();
        if (changed3 || cachedBuilder == K.m_2.a) {
            cachedBuilder = new ActivityListBuilder(stateFlag, tap, viewModel, this.sharedState);
            composerImpl.b0(cachedBuilder);
        }
        C3.c_2 consumer = (C3.c_2) cachedBuilder;
        composerImpl.p(false);
        p.W_2.a(null, this.listState, contentPadding, false, spacing, null, null, false, consumer, composer, 24576, 233);
        composerImpl.p(true);
        return app.util.Unit.a;
    }
}
