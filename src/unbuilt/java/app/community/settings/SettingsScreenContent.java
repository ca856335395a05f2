/*
 * Lays out the whole settings screen as one column of six titled sections: Horários, Aparência,
 * Notificações, Comunidade, Aplicação and Conta. Each heading is followed by an 8 gap and its
 * card, with 24 between sections and 16 above the first. Card bodies come from other callables:
 * SectionCardContent for schedules and account, CommunitySectionContent kind 1 for appearance,
 * AlarmPermissionCards for notifications, ActionCardContent with the two community callbacks, and
 * ApplicationCardContent for the application section. Constructor values are passed through to
 * those callables, except outerPadding and showExactAlarmWarning, which shape the layout here.
 */
package app.community.settings;

import E0.K_2;

import H.A4_2;
import H.Y1_2;
import H.l5;
import H.m5;

import K.Z0_2;
import K.e0_2;
import K.p0_2;

import actions.ActionCardContent;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import appinfo.ApplicationCardContent;

import s.O_2;

import sections.SectionCardContent;

public final class SettingsScreenContent implements C3.f_2 {
    /**
     * Only its c() value is used, as one of the padding values applied to the column.
     */
    public final O_2 outerPadding;
    /**
     * When false, both the exact-alarm card and the 12 gap after it are left out; the battery card
     * is drawn either way.
     */
    public final boolean showExactAlarmWarning;
    public final SettingsViewModel viewModel;
    public final e0_2 settingsState;
    public final Context context;
    public final e0_2 scheduleState;
    public final e0_2 scheduleDialogState;
    public final C3.a_2 onCommunityPrimary;
    public final C3.a_2 onCommunitySecondary;
    public final e0_2 accountState;
    public final e0_2 accountDialogState;
    public final e0_2 accountActionState;
    public final e0_2 accountErrorState;

    public SettingsScreenContent(O_2 outerPadding, boolean showExactAlarmWarning, SettingsViewModel settingsViewModel, e0_2 settingsState, Context context, e0_2 scheduleState, e0_2 scheduleDialogState, C3.a_2 onCommunityPrimary, C3.a_2 onCommunitySecondary, e0_2 accountState, e0_2 accountDialogState, e0_2 accountActionState, e0_2 accountErrorState) {
        this.outerPadding = outerPadding;
        this.showExactAlarmWarning = showExactAlarmWarning;
        this.viewModel = settingsViewModel;
        this.settingsState = settingsState;
        this.context = context;
        this.scheduleState = scheduleState;
        this.scheduleDialogState = scheduleDialogState;
        this.onCommunityPrimary = onCommunityPrimary;
        this.onCommunitySecondary = onCommunitySecondary;
        this.accountState = accountState;
        this.accountDialogState = accountDialogState;
        this.accountActionState = accountActionState;
        this.accountErrorState = accountErrorState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        O_2 padding = (O_2) obj;
        K.n_2 composer = (K.n_2) obj2;
        int changed = ((Number) obj3).intValue();
        D3.k_2.f(padding, "padding");
        // Adds bit 4 or 2 for padding when neither is set, then skips only for the pattern 16 + 2
        // with bit 1 clear. For example, 16 with f false becomes 18 and reaches x().
        if ((((changed & 6) == 0 ? changed | (((K.r_2) composer).f(padding) ? 4 : 2) : changed) & 0x13) == 18) {
            K.r_2 skipping = (K.r_2) composer;
            if (skipping.x()) {
                skipping.L();
                return app.util.B_2.a;
            }
        }
        W.n_2 modifier = W.n_2.a;
        // The caller's padding is applied to a filling layout, then s.e_2.f, then outerPadding.c()
        // is given as the fourth value of a_2.l, with 7 as its last argument.
        W.q paddedColumn = androidx.compose.foundation.layout.a_2.l(s.e_2.f(androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.c, padding)), 0.0F, 0.0F, 0.0F, this.outerPadding.c(), 7);
        // 16 also sets the top spacer and the first value passed to a_2.k, so changing it moves
        // all three together.
        float cardRadius = 16;
        W.q scrollable = J2.a_2.O(androidx.compose.foundation.layout.a_2.k(paddedColumn, cardRadius, 0.0F, 2), J2.a_2.I(composer));
        s.w_2 columnPolicy = s.u_2.a(s.m_2.c, W.b_2.r, composer, 0);
        K.r_2 composerImpl = (K.r_2) composer;
        int compositeKey = composerImpl.P;
        p0_2 locals = composerImpl.m();
        W.q materialized = W.a_2.d(composer, scrollable);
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
        s.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, cardRadius));
        Z0_2 typography = m5.a;
        K_2 headerStyle = ((l5) composerImpl.k(typography)).h;
        A4_2.b("Horários", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headerStyle, composer, 6, 0, 65534);
        float smallGap = 8;
        s.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, smallGap));
        FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
        // Schedules card: SectionCardContent with both schedule state holders and kind 2; the
        // account card below uses the five-argument form.
        Y1_2.c(fillMaxWidth, y.e_2.a(cardRadius), null, null, null, S.b_2.c(-1697022602, new SectionCardContent(this.settingsState, this.viewModel, this.context, this.scheduleState, this.scheduleDialogState, 2), composer), composer, 196614);
        float largeGap = 24;
        s.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, largeGap));
        A4_2.b("Aparência", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((l5) composerImpl.k(typography)).h, composer, 6, 0, 65534);
        s.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, smallGap));
        // The appearance card body is CommunitySectionContent kind 1, which in turn nests kind 0
        // for the font-size buttons.
        Y1_2.c(fillMaxWidth, y.e_2.a(cardRadius), null, null, null, S.b_2.c(2143068461, new CommunitySectionContent(this.viewModel, this.context, this.settingsState, 1), composer), composer, 196614);
        s.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, largeGap));
        A4_2.b("Notificações", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((l5) composerImpl.k(typography)).h, composer, 6, 0, 65534);
        s.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, smallGap));
        // Group -1266783199 wraps only the conditional card and is closed by p(false) whether or
        // not the card was drawn.
        composerImpl.R(-1266783199);
        if (this.showExactAlarmWarning) {
            Y1_2.c(fillMaxWidth, y.e_2.a(cardRadius), null, null, null, S.b_2.c(1116473169, new AlarmPermissionCards(this.context, 0), composer), composer, 196614);
            s.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, 12));
        }
        composerImpl.p(false);
        Y1_2.c(fillMaxWidth, y.e_2.a(cardRadius), null, null, null, S.b_2.c(-2093916562, new AlarmPermissionCards(this.context, 1), composer), composer, 196614);
        s.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, largeGap));
        A4_2.b("Comunidade", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((l5) composerImpl.k(typography)).h, composer, 6, 0, 65534);
        s.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, smallGap));
        Y1_2.c(fillMaxWidth, y.e_2.a(cardRadius), null, null, null, S.b_2.c(-2035934289, new ActionCardContent(this.onCommunityPrimary, 4, this.onCommunitySecondary), composer), composer, 196614);
        s.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, largeGap));
        // Both values are obtained here on every pass, before the Aplicação heading, and handed to
        // ApplicationCardContent together with the view model and context.
        e0_2 applicationState = K.e_2.v(this.viewModel.applicationState, composer, 0);
        e0_2 applicationDetails = K.e_2.v(this.viewModel.applicationDetails, composer, 0);
        A4_2.b("Aplicação", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((l5) composerImpl.k(typography)).h, composer, 6, 0, 65534);
        s.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, smallGap));
        Y1_2.c(fillMaxWidth, y.e_2.a(cardRadius), null, null, null, S.b_2.c(-1977952016, new ApplicationCardContent(this.viewModel, this.context, applicationDetails, applicationState), composer), composer, 196614);
        s.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, largeGap));
        A4_2.b("Conta", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((l5) composerImpl.k(typography)).h, composer, 6, 0, 65534);
        s.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, smallGap));
        // The account card uses the five-argument SectionCardContent with the view model and the
        // four account state holders.
        Y1_2.c(fillMaxWidth, y.e_2.a(cardRadius), null, null, null, S.b_2.c(-1919969743, new SectionCardContent(this.viewModel, this.accountState, this.accountDialogState, this.accountActionState, this.accountErrorState), composer), composer, 196614);
        s.e_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, largeGap));
        // Closes the column node opened by V() above; the trailing 24 gap sits inside it.
        composerImpl.p(true);
        return app.util.B_2.a;
    }
}
