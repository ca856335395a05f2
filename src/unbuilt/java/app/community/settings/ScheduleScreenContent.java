/*
 * Passes its stored modifier, onEdit, onDelete and viewModel straight to
 * SettingsScreen.SettingsContent on each invoke, with flags computed from the stored changed value
 * rather than from changedArg.
 */
package app.community.settings;

import app.settings.SettingsScreen;

import s.O_2;

public final class ScheduleScreenContent implements C3.e_2 {
    public final O_2 modifier;
    public final C3.a_2 onEdit;
    public final C3.a_2 onDelete;
    public final SettingsViewModel viewModel;
    public final int changed;

    public ScheduleScreenContent(O_2 modifier, C3.a_2 onEdit, C3.a_2 onDelete, SettingsViewModel viewModel, int changed) {
        this.modifier = modifier;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        K.n_2 composer = (K.n_2) composerArg;
        ((Integer) changedArg).getClass();
        // changed | 1 sets the lowest bit before K.e_2.Y is applied; changedArg is only cast and
        // otherwise ignored.
        int flags = K.e_2.Y(changed | 1);
        C3.a_2 onDelete = this.onDelete;
        SettingsViewModel viewModel = this.viewModel;
        SettingsScreen.SettingsContent(modifier, onEdit, onDelete, viewModel, composer, flags);
        return app.util.B_2.a;
    }
}
