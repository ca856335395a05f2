/*
 * Three slot bodies chosen by kind; each skips with L when (flags & 17) is 16 and x is true, so
 * flags 16 can skip but 17 draws. Kind 0 gives Y1_2.h a cached BiFunctionHolder over the view
 * model plus ButtonComposables.UPDATE_LAMBDA. Kind 1 passes the size of captured with "Partilhar
 * (" and ")" to C.j_2.e, and the result to A4_2.b. Any other kind passes captured as a String to
 * A4_2.b.
 */
package app.activity;

import H.A4_2;
import H.Y1_2;

import K.Composer;
import K.ComposerImpl;

import s.W_2;

import D3.Intrinsics;

public final class SlotContent implements C3.f_2 {

    public final int kind;

    /**
     * Must be an ActivityViewModel for kind 0, a U.t_2 for kind 1 and a String otherwise; a
     * mismatch throws ClassCastException on the cast.
     */
    public final Object captured;

    public SlotContent(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Object invoke(Object o, Object o2, Object o3) {
        if (kind == 0) {
            W_2 scaffold = (W_2) o;
            Composer composer = (Composer) o2;
            int i = ((Number) o3).intValue();
            Intrinsics.f(scaffold, "$this$TopAppBar");
            if ((i & 17) == 16 && ((ComposerImpl) composer).x()) {
                ((ComposerImpl) composer).L();
            } else {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.R(-1784198706);
                ActivityViewModel viewModel = (ActivityViewModel) captured;
                boolean changed = composerImpl.h(viewModel);
                Object cachedAction = composerImpl.G();
                // Rebuilt and stored with b0 only when h reports a change for the view model or G
                // returns K.m_2.a.
                if (changed || cachedAction == K.m_2.a) {
                    cachedAction = new BiFunctionHolder(1, viewModel);
                    composerImpl.b0(cachedAction);
                }
                C3.a_2 consumer = (C3.a_2) cachedAction;
                composerImpl.p(false);
                Y1_2.h(consumer, null, false, null, null, ButtonComposables.UPDATE_LAMBDA, composer, 196608, 30);
            }
            return app.util.Unit.a;
        }
        if (kind == 1) {
            W_2 scaffold2 = (W_2) o;
            Composer composer2 = (Composer) o2;
            int i2 = ((Number) o3).intValue();
            Intrinsics.f(scaffold2, "$this$Button");
            if ((i2 & 17) == 16 && ((ComposerImpl) composer2).x()) {
                ((ComposerImpl) composer2).L();
            } else {
                A4_2.b(C.j_2.e(((U.t_2) captured).size(), "Partilhar (", ")"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
            }
            return app.util.Unit.a;
        }
        // Any kind other than 0 and 1 lands here.
        W_2 scaffold3 = (W_2) o;
        Composer composer3 = (Composer) o2;
        int i3 = ((Number) o3).intValue();
        Intrinsics.f(scaffold3, "$this$TextButton");
        if ((i3 & 17) == 16 && ((ComposerImpl) composer3).x()) {
            ((ComposerImpl) composer3).L();
        } else {
            A4_2.b((String) captured, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
        }
        return app.util.Unit.a;
    }
}
