/*
 * Renders one of three pieces of the settings screen, chosen by caseIndex. Cases 0 and 1 draw an
 * action button whose click lambda is kept across passes, and any other value draws a version
 * status text. The two state fields change meaning with the case. In 0 and 1, valueState holds a
 * String. In the default case, valueState holds the update-available Boolean and pendingState
 * holds the latest AppVersionDto or null. Each case returns app.util.B_2.a.
 */
package app.community.settings;

import H.A4_2;
import H.Y1_2;
import H.l5;
import H.m5;

import K.Y0;
import K.Z0_2;
import K.e0_2;

import app.auth.ContextLambda;

import pt.miguel.dailymessages.net.AppVersionDto;

public final class SettingsSectionContent implements C3.e_2 {
    public final int caseIndex;
    public final SettingsViewModel viewModel;
    public final e0_2 valueState;
    public final e0_2 pendingState;

    /**
     * Argument order differs from field order: caseIndex comes last here.
     */
    public SettingsSectionContent(SettingsViewModel viewModel, e0_2 valueState, e0_2 pendingState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
        this.valueState = valueState;
        this.pendingState = pendingState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (caseIndex) {
            case 0:
                {
                    K.n_2 composer = (K.n_2) composerArg;
                    K.r_2 skipComposer;
                    // The skip test is the same in all three cases; when it passes, the else body,
                    // with its drawing and lambda creation, is not run.
                    if ((((Number) changedArg).intValue() & 3) == 2 && (skipComposer = (K.r_2) composer).x()) {
                        skipComposer.L();
                    } else {
                        K.r_2 impl = (K.r_2) composer;
                        impl.R(2073225269);
                        SettingsViewModel viewModel = this.viewModel;
                        // viewModel, valueState and pendingState are all keys, matching the three
                        // values given to ContextLambda; the | operator makes each check run.
                        boolean viewModelChanged = impl.h(viewModel);
                        Y0 valueState = this.valueState;
                        boolean valueChanged = viewModelChanged | impl.f(valueState);
                        e0_2 pendingState = this.pendingState;
                        boolean inputsChanged = valueChanged | impl.f(pendingState);
                        Object action = impl.G();
                        if (inputsChanged || action == K.m_2.a) {
                            action = new ContextLambda(viewModel, valueState, pendingState, 5);
                            impl.b0(action);
                        }
                        C3.a_2 onClick = (C3.a_2) action;
                        impl.p(false);
                        // The button is enabled when k0 returns false for valueState's string.
                        Y1_2.l(onClick, null, !L3.j_2.k0((String) valueState.getValue()), null, null, null, null, null, null, ContentSingletons.saveAltLambda,
                                impl, 805306368, 506);
                    }
                    return app.util.B_2.a;
                }
            case 1:
                {
                    K.n_2 composer = (K.n_2) composerArg;
                    K.r_2 skipComposer;
                    if ((((Number) changedArg).intValue() & 3) == 2 && (skipComposer = (K.r_2) composer).x()) {
                        skipComposer.L();
                    } else {
                        K.r_2 impl = (K.r_2) composer;
                        impl.R(2073273455);
                        SettingsViewModel viewModel = this.viewModel;
                        // Only viewModel and valueState are keys, the two values given to
                        // LaunchAndHideHandler; pendingState is read just for the enabled flag.
                        boolean viewModelChanged = impl.h(viewModel);
                        e0_2 valueState = this.valueState;
                        boolean inputsChanged = viewModelChanged | impl.f(valueState);
                        Object action = impl.G();
                        if (inputsChanged || action == K.m_2.a) {
                            action = new LaunchAndHideHandler(viewModel, valueState, 1);
                            impl.b0(action);
                        }
                        C3.a_2 onClick = (C3.a_2) action;
                        impl.p(false);
                        // Só fica ativo depois de escrever "APAGAR".
                        Y1_2.l(onClick, null, L3.q.S(L3.j_2.D0((String) this.pendingState.getValue()).toString(), "APAGAR", true), null,
                                null, null, null, null, null, ContentSingletons.deletePermanentlyLambda, impl, 805306368, 506);
                    }
                    return app.util.B_2.a;
                }
            default:
                {
                    K.n_2 composer = (K.n_2) composerArg;
                    K.r_2 skipComposer;
                    if ((((Number) changedArg).intValue() & 3) == 2 && (skipComposer = (K.r_2) composer).x()) {
                        skipComposer.L();
                    } else {
                        // updateAvailable picks between two texts. With it true, appVersion 1.2
                        // and latest version 1.3, the text reads Tens a 1.2; a 1.3 está pronta a
                        // descarregar.
                        boolean updateAvailable = (Boolean) this.valueState.getValue();
                        SettingsViewModel viewModel = this.viewModel;
                        Y0 latestState = this.pendingState;
                        // appVersion is read from the view model on each pass, so every text shows
                        // its current value.
                        String appVersion = viewModel.appVersion;
                        String message;
                        if (updateAvailable) {
                            AppVersionDto latest = (AppVersionDto) latestState.getValue();
                            message = "Tens a " + appVersion + "; a " + (latest != null ? latest.getVersion() : null)
                                    + " est\u00e1 pronta a descarregar.";
                        } else {
                            // With no update flagged, the choice rests only on whether latestState
                            // holds a value. Non-null gives the up-to-date text with appVersion,
                            // and null gives the text pointing to the download page.
                            message = (AppVersionDto) latestState.getValue() != null
                                    ? C.j_2.i("Tens a vers\u00e3o mais recente (", appVersion, ").")
                                    : C.j_2.i("Vers\u00e3o ", appVersion,
                                    ". Abre a p\u00e1gina para descarregar a mais recente.");
                        }
                        Z0_2 typographyLocal = m5.a;
                        // Every branch shares this one text style.
                        A4_2.b(message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                ((l5) ((K.r_2) composer).k(typographyLocal)).l, composer, 0, 0, 65534);
                    }
                    return app.util.B_2.a;
                }
        }
    }
}
