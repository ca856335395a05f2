/*
 * Holds the invite screen's state and starts the first load while it is built. The state starts
 * with t_2.f as the list, loading true, busy false and no message. uiState is a J_2 built over
 * that same state object.
 */
package invites;

import api.ApiException;

import app.auth2.AuthRepository;
import app.tasks.AppContainer;

import O3.D_2;
import O3.h0_2;

import R3.J_2;
import R3.O_2;
import R3.a0_2;

import androidx.lifecycle.L_2;
import androidx.lifecycle.S_2;

import q3.t_2;

public final class InvitesViewModel extends S_2 {
    public final AuthRepository repository;
    public final a0_2 state;
    public final J_2 uiState;

    public InvitesViewModel(AppContainer container) {
        D3.k_2.f(container, "container");
        this.repository = container.getPhraseRepository();
        this.state = O_2.c(new InvitesUiState(t_2.f, true, false, null));
        this.uiState = new J_2(this.state);
        // load() runs last, after state and uiState are set, because it hands this to
        // LoadInvitesLambda.
        load();
    }

    // Maps a failed request to the message shown to the user, by HTTP status
    public static final String errorMessage(InvitesViewModel viewModel, Throwable error) {
        viewModel.getClass();
        boolean isApiError = error instanceof ApiException;
        // Only an ApiException with status 409, 502, 400 or 429 gets its own text; any other
        // status, and any other exception type, gets the final general message.
        return isApiError && ((ApiException) error).statusCode == 409 ? "J\u00e1 tens demasiados convites por usar. Espera ou cancela um."
                : isApiError && ((ApiException) error).statusCode == 502 ? "O convite foi criado mas o email n\u00e3o saiu. Tenta reenviar."
                : isApiError && ((ApiException) error).statusCode == 400 ? "Email inv\u00e1lido, ou essa pessoa j\u00e1 tem conta."
                : isApiError && ((ApiException) error).statusCode == 429 ? "Demasiados convites seguidos. Tenta daqui a pouco."
                : "N\u00e3o foi poss\u00edvel concluir. Verifica a liga\u00e7\u00e3o.";
    }

    public final h0_2 load() {
        return D_2.v(L_2.i(this), null, null, new LoadInvitesLambda(this, null), 3);
    }
}
