/*
 * Draws one small composable slot body, picked by the kind given at construction, from the single
 * value captured with it. All six branches start with the same skip test on the composer and the
 * flag integer, and call L to skip the body when it passes. Otherwise they emit their content:
 * kinds 2 to 5 emit one text through A4_2.b, while kind 0 builds a top bar and kind 1 builds a
 * padded column node with a notice and a button. In kind 1 the button's click handler is cached in
 * a composer slot and keyed on the captured Context. Every branch returns Unit.a.
 */
package app.activity;

import H.A4_2;
import H.Y1_2;
import H.l5;
import H.m5;

import K.Composer;
import K.ComposerImpl;
import K.CompositionLocalMap;

import android.content.Context;

import java.time.DayOfWeek;

import app.groups.BlockedUser;
import app.home.HomeComposables;
import app.home.SettingsLauncher;
import app.data.FontSize;

import D3.Intrinsics;

import pt.miguel.dailymessages.data.GroupWithCount;

/**
 * Two-argument slot body chosen by kind: 0 top bar, 1 notifications-off notice with a settings
 * button, 2 group with phrase count, 3 chooser label, 4 day label, any other value a FontSize
 * name. captured must match the cast for its kind, or a ClassCastException follows.
 */
public final class ScreenContent implements C3.e_2 {

    /**
     * Tested against 0 to 4 in order inside invoke, so negative values and values above 4 all
     * reach the final FontSize branch.
     */
    public final int kind;

    /**
     * Held as Object and cast only inside the branch for kind, so a value of the wrong type is
     * accepted at construction and fails only when invoke runs.
     */
    public final Object captured;

    public ScreenContent(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * o is the composer and o2 the flag integer; each branch reads the flags only through mask 3.
     */
    @Override
    public Object invoke(Object o, Object o2) {
        if (kind == 0) {
            Composer composer = (Composer) o;
            // Mask 3 keeps the two low flag bits, and only the value 2 allows skipping. Flags 2 or
            // 6 qualify; 0, 1 and 3 do not.
            if ((3 & ((Number) o2).intValue()) == 2 && ((ComposerImpl) composer).x()) {
                ((ComposerImpl) composer).L();
            } else {
                // The captured value is cast to ActivityViewModel and handed to a SlotContent of
                // kind 0, which S.b_2.c wraps under a fixed key before it goes to H.D_2.b.
                H.D_2.b(ButtonComposables.ACTIVITY_LAMBDA, null, null, S.b_2.c(-624825339, new SlotContent(0, (ActivityViewModel) captured), composer), 0.0f, null, null, composer, 3078, 246);
            }
            return app.util.Unit.a;
        }
        if (kind == 1) {
            Composer composer2 = (Composer) o;
            if ((((Number) o2).intValue() & 3) == 2 && ((ComposerImpl) composer2).x()) {
                ((ComposerImpl) composer2).L();
            } else {
                // Padding of 16 and 10 applied to W.n_2.a; this modifier is materialized for the
                // column node built below.
                W.q paddedModifier = androidx.compose.foundation.layout.a_2.j(W.n_2.a, 16, 10);
                s.w_2 measurePolicy = s.u_2.a(s.m_2.c, W.b_2.r, composer2, 0);
                ComposerImpl composerImpl = (ComposerImpl) composer2;
                int i = composerImpl.P;
                CompositionLocalMap localMap = composerImpl.m();
                W.q materializedModifier = W.a_2.d(composer2, paddedModifier);
                v0.k_2.e.getClass();
                v0.i_2 nodeFactory = v0.j_2.b;
                composerImpl.V();
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.e0();
                }
                K.e_2.U(v0.j_2.f, composer2, measurePolicy);
                K.e_2.U(v0.j_2.e, composer2, localMap);
                v0.h_2 keyHashSetter = v0.j_2.g;
                if (composerImpl.O || !Intrinsics.a(composerImpl.G(), Integer.valueOf(i))) {
                    c2.b_2.o(i, composerImpl, i, keyHashSetter);
                }
                K.e_2.U(v0.j_2.d, composer2, materializedModifier);
                // The notice text takes its style from field l of the l5 value that k reads for
                // m5.a.
                A4_2.b("Notificações desativadas — não receberás as mensagens.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((l5) ((ComposerImpl) composer2).k(m5.a)).l, composer2, 6, 0, 65534);
                composerImpl.R(-569636381);
                // Here captured must be a Context, and that same object is both the cache key and
                // the launcher's argument.
                Context context = (Context) captured;
                boolean changed = composerImpl.h(context);
                Object cachedLauncher = composerImpl.G();
                // The settings launcher is rebuilt only when context changed or the slot still
                // holds the K.m_2.a marker.
                if (changed || cachedLauncher == K.m_2.a) {
                    // SettingsLauncher receives the context and 0; the cached object is then cast
                    // to C3.a_2 for the click argument of Y1_2.l.
                    cachedLauncher = new SettingsLauncher(context, 0);
                    composerImpl.b0(cachedLauncher);
                }
                C3.a_2 consumer = (C3.a_2) cachedLauncher;
                composerImpl.p(false);
                // The button content is HomeComposables.openDefinitionsButton, and consumer is the
                // click action built above.
                Y1_2.l(consumer, null, false, null, null, null, null, null, null, HomeComposables.openDefinitionsButton, composer2, 805306368, 510);
                composerImpl.p(true);
            }
            return app.util.Unit.a;
        }
        if (kind == 2) {
            Composer composer3 = (Composer) o;
            if ((((Number) o2).intValue() & 3) == 2 && ((ComposerImpl) composer3).x()) {
                ((ComposerImpl) composer3).L();
            } else {
                GroupWithCount groupWithCount = (GroupWithCount) captured;
                // Text from F3.a_2.q followed by the phrase count in parentheses, so a count of 12
                // ends the label with " (12)".
                A4_2.b(F3.a_2.q(groupWithCount) + " (" + groupWithCount.getPhraseCount() + ")", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
            }
            return app.util.Unit.a;
        }
        if (kind == 3) {
            Composer composer4 = (Composer) o;
            if ((((Number) o2).intValue() & 3) == 2 && ((ComposerImpl) composer4).x()) {
                ((ComposerImpl) composer4).L();
            } else {
                // Shows the label field of the BlockedUser as given, with no formatting.
                A4_2.b(((BlockedUser) captured).label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
            }
            return app.util.Unit.a;
        }
        if (kind == 4) {
            Composer composer5 = (Composer) o;
            if ((3 & ((Number) o2).intValue()) == 2 && ((ComposerImpl) composer5).x()) {
                ((ComposerImpl) composer5).L();
            } else {
                DayOfWeek dayOfWeek = (DayOfWeek) captured;
                // A null day fails this check and throws before any text is emitted.
                Intrinsics.f(dayOfWeek, "day");
                // The name returned by s2.f_2.Z is passed to C0 together with 1, and the result is
                // the shown text.
                A4_2.b(L3.j_2.C0(s2.f_2.Z(dayOfWeek), 1), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 131070);
            }
            return app.util.Unit.a;
        }
        // Reached for every kind not matched above, so captured must be a FontSize.
        Composer composer6 = (Composer) o;
        if ((((Number) o2).intValue() & 3) == 2 && ((ComposerImpl) composer6).x()) {
            ((ComposerImpl) composer6).L();
        } else {
            // Uses the enum constant name as is, so renaming a FontSize constant changes the
            // visible text.
            A4_2.b(((FontSize) captured).name(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 131070);
        }
        return app.util.Unit.a;
    }
}
