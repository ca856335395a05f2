/*
 * Draws the body of one of two settings cards, chosen by kind. With kind 0 it shows a heading, an
 * explanatory line and a button that runs SystemSettingsAction with code 1. With any other kind it
 * shows a single line and a button that runs SystemSettingsAction with code 2. Both branches build
 * the same padded column node, then cache the click action across calls and rebuild it only when
 * the context reports a change or nothing has been stored yet. SettingsScreenContent creates kind
 * 0 only when its showExactAlarmWarning flag is set, and kind 1 on every pass.
 */
package app.community.settings;

import H.A4_2;
import H.Y1_2;
import H.l5;
import H.m5;

import K.Z0_2;
import K.p0_2;

import android.content.Context;

import launchers.SystemSettingsAction;

/**
 * Kind and context are fixed at construction; invoke receives the column scope, the composer and
 * the changed-flags integer as its three arguments and casts them inside each branch.
 */
public final class AlarmPermissionCards implements C3.f_2 {
    /**
     * Selects the branch in invoke: 0 picks the exact-alarm card, and every other value falls to
     * the default battery card.
     */
    public final int kind;
    /**
     * Passed to SystemSettingsAction, and also the only input that decides whether the cached
     * click action is rebuilt.
     */
    public final Context context;

    public AlarmPermissionCards(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                s.x_2 columnScope = (s.x_2) obj;
                K.n_2 composer = (K.n_2) obj2;
                int changed = ((Number) obj3).intValue();
                D3.k_2.f(columnScope, "$this$Card");
                // 0x11 is 17, so the test holds only when bit 16 is set and bit 1 is clear. For
                // example, changed = 16 gives 16 & 17 = 16 and reaches the skip check, while
                // changed = 17 gives 17 and always draws. When x() then returns true, L() is
                // called and nothing below runs.
                if ((changed & 0x11) == 16) {
                    K.r_2 skipping = (K.r_2) composer;
                    if (skipping.x()) {
                        skipping.L();
                        return app.util.B_2.a;
                    }
                }
                W.q padded = androidx.compose.foundation.layout.a_2.i(W.n_2.a, 16);
                s.w_2 columnPolicy = s.u_2.a(s.m_2.c, W.b_2.r, composer, 0);
                K.r_2 composerImpl = (K.r_2) composer;
                int compositeKey = composerImpl.P;
                p0_2 locals = composerImpl.m();
                W.q materialized = W.a_2.d(composer, padded);
                v0.k_2.e.getClass();
                v0.i_2 nodeFactory = v0.j_2.b;
                composerImpl.V();
                // When O is set, a new node is created through the node factory; otherwise e0() is
                // called, so exactly one of the two runs before the setters below.
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.e0();
                }
                // Measure policy and locals are applied first. The composite key is written only
                // when O is set or the stored value from G() differs from compositeKey, so an
                // unchanged key on a later pass skips the c2.b_2.o call.
                K.e_2.U(v0.j_2.f, composer, columnPolicy);
                K.e_2.U(v0.j_2.e, composer, locals);
                v0.h_2 setCompositeKey = v0.j_2.g;
                if (composerImpl.O || !D3.k_2.a(composerImpl.G(), compositeKey)) {
                    c2.b_2.o(compositeKey, composerImpl, compositeKey, setCompositeKey);
                }
                K.e_2.U(v0.j_2.d, composer, materialized);
                Z0_2 typography = m5.a;
                // The heading uses the i style and the body line below uses the l style, both read
                // from m5.a through k().
                A4_2.b("Alarmes exatos desativados", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((l5) composerImpl.k(typography)).i, composer, 6, 0, 65534);
                A4_2.b("As notificações podem atrasar até 10 minutos. Ativa a permissão para horários exatos.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((l5) composerImpl.k(typography)).l, composer, 6, 0, 65534);
                // Group R(868752987) is closed by the p(false) after the cached action is read,
                // before p(true) closes the column node opened above.
                composerImpl.R(868752987);
                boolean contextChanged = composerImpl.h(this.context);
                Object remembered = composerImpl.G();
                // A rebuild happens when h(context) reports a change or G() returns the marker
                // K.m_2.a; b0 then stores the new action so the next pass reuses it.
                if (contextChanged || remembered == K.m_2.a) {
                    remembered = new SystemSettingsAction(this.context, 1);
                    composerImpl.b0(remembered);
                }
                C3.a_2 onClick = (C3.a_2) remembered;
                composerImpl.p(false);
                // The label comes from SettingsCardLabels.exactAlarmButton; the default branch
                // passes batteryButton with the same flag values.
                Y1_2.l(onClick, null, false, null, null, null, null, null, null, SettingsCardLabels.exactAlarmButton, composer, 805306368, 510);
                composerImpl.p(true);
                return app.util.B_2.a;
            }
            default: {
                s.x_2 columnScope = (s.x_2) obj;
                K.n_2 composer = (K.n_2) obj2;
                int changed = ((Number) obj3).intValue();
                D3.k_2.f(columnScope, "$this$Card");
                // Same skip test as the kind 0 branch; this branch then shows one line instead of
                // a heading plus body.
                if ((changed & 0x11) == 16) {
                    K.r_2 skipping = (K.r_2) composer;
                    if (skipping.x()) {
                        skipping.L();
                        return app.util.B_2.a;
                    }
                }
                W.q padded = androidx.compose.foundation.layout.a_2.i(W.n_2.a, 16);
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
                A4_2.b("Se as notificações não chegarem, remove a app das restrições de bateria do sistema.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((l5) ((K.r_2) composer).k(typography)).l, composer, 6, 0, 65534);
                // Uses a different group key, 868773755, from the kind 0 branch, and passes code 2
                // to SystemSettingsAction below.
                composerImpl.R(868773755);
                boolean contextChanged = composerImpl.h(this.context);
                Object remembered = composerImpl.G();
                if (contextChanged || remembered == K.m_2.a) {
                    remembered = new SystemSettingsAction(this.context, 2);
                    composerImpl.b0(remembered);
                }
                C3.a_2 onClick = (C3.a_2) remembered;
                composerImpl.p(false);
                Y1_2.l(onClick, null, false, null, null, null, null, null, null, SettingsCardLabels.batteryButton, composer, 805306368, 510);
                composerImpl.p(true);
                return app.util.B_2.a;
            }
        }
    }
}
