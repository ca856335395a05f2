/*
 * Handles a submitted dialog value for a CollectionViewModel, with index choosing the kind of
 * value. Index 0 takes a name string; any other index takes a PelteNoResult. Each case launches a
 * coroutine through D_2.v on the scope that L_2.i returns for the view model, then writes false
 * into the shared state.
 */
package app.collection.ui;

import K.e0_2;

import O3.D_2;

import androidx.lifecycle.L_2;

import app.util.B_2;

import app.pelteno.PelteNoResult;

public final class CollectionInputHandler implements C3.c_2 {
    public final int index;
    public final CollectionViewModel owner;
    public final e0_2 state;

    public CollectionInputHandler(CollectionViewModel viewModel, e0_2 mutableState, int i) {
        this.index = i;
        this.owner = viewModel;
        this.state = mutableState;
    }

    @Override
    public final Object f(Object value) {
        switch (this.index) {
            case 0:
                String str = (String) value;
                D3.k_2.f(str, "it");
                CollectionViewModel viewModel = this.owner;
                // Blank names are ignored; the dialog closes either way.
                if (!L3.j_2.k0(str)) {
                    D_2.v(L_2.i(viewModel), null, null, new SubmitNameCoroutine(viewModel, str, null), 3);
                }
                this.state.setValue(Boolean.FALSE);
                return B_2.a;
            default:
                PelteNoResult pelteNoResult = (PelteNoResult) value;
                D3.k_2.f(pelteNoResult, "resultado");
                CollectionViewModel viewModel2 = this.owner;
                // Only the result's text and backgroundKey are forwarded, and the trailing null
                // and 3 arguments match the name case.
                D_2.v(L_2.i(viewModel2), null, null, new AddMessageCoroutine(viewModel2, pelteNoResult.text, pelteNoResult.backgroundKey, null), 3);
                this.state.setValue(Boolean.FALSE);
                return B_2.a;
        }
    }
}
