/*
 * Dispatches one of two settings actions chosen by a fixed case index, passing the held
 * SettingsViewModel into O3.D_2.v, then writes false to the shared sheet-open state so the sheet
 * closes after either choice.
 */
package app.community.settings;

import K.e0_2;

import androidx.lifecycle.L_2;

public final class LaunchAndHideHandler implements C3.a_2 {
    /**
     * Only 0 selects logout; every other value, including negatives, falls to the default branch
     * and selects account deletion.
     */
    public final int caseIndex;
    public final SettingsViewModel viewModel;
    public final e0_2 sheetOpen;

    /**
     * The index is the last constructor argument, even though it is the first field.
     */
    public LaunchAndHideHandler(SettingsViewModel viewModel, e0_2 sheetOpen, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
        this.sheetOpen = sheetOpen;
    }

    /**
     * Index 0 starts LogoutAction; any other index starts DeleteAccountAction. Both go
     * through O3.D_2.v with L_2.i(viewModel), and sheetOpen becomes false as soon as that call
     * returns.
     */
    @Override
    public final Object b() {
        switch (caseIndex) {
            case 0:
                {
                    // The local copy hands the same view model to both L_2.i and the action
                    // constructor.
                    SettingsViewModel viewModel = this.viewModel;
                    O3.D_2.v(L_2.i(viewModel), null, null, new LogoutAction(viewModel), 3);
                    sheetOpen.setValue(Boolean.FALSE);
                    return app.util.B_2.a;
                }
            default:
                {
                    SettingsViewModel viewModel = this.viewModel;
                    O3.D_2.v(L_2.i(viewModel), null, null, new DeleteAccountAction(viewModel), 3);
                    sheetOpen.setValue(Boolean.FALSE);
                    return app.util.B_2.a;
                }
        }
    }
}
