/*
 * Owns the authentication screen state as a MutableStateFlow seeded with login mode, empty inputs
 * and no error or notice, and exposes that same flow as uiState. Its helpers turn a failure into a
 * Portuguese user message and switch the screen mode.
 */
package app.auth;

import runtime.Intrinsics;

import http.HttpException;

import flow.MutableStateFlow;
import flow.StateFlowKt;

import androidx.lifecycle.ViewModel;

import app.tasks.AppContainer;

import java.io.IOException;

import common.Helpers;

public final class AuthViewModel extends ViewModel {

    public final AppContainer container;
    public final MutableStateFlow mutableState;
    public final MutableStateFlow uiState;

    public AuthViewModel(AppContainer container) {
        super();
        Intrinsics.checkNotNullParameter(container, "container");
        this.container = container;
        this.mutableState = StateFlowKt.MutableStateFlow(
                new AuthUiState(AuthMode.LOGIN, "", "", "", "", false,
                        null, null, null, false));
        // Both fields point at one flow, so a value set through mutableState is what uiState
        // readers see.
        this.uiState = this.mutableState;
    }

    public static final String toErrorMessage(AuthViewModel viewModel, Throwable error) {
        // The HttpException test runs first so a status-specific message wins; an IOException gets
        // the connection message and any other throwable gets the generic one.
        if (error instanceof HttpException) return httpErrorMessage((HttpException) error);
        if (error instanceof IOException) {
            return "Sem ligação ao servidor. Tenta novamente.";
        }
        return "Resposta inesperada do servidor. Tenta novamente.";
    }

    public static String httpErrorMessage(HttpException error) {
        int status = error.statusCode;
        if (status == 401) return "Email ou palavra-passe incorretos.";
        if (status == 400) {
            return "Dados inválidos. Verifica o email e a palavra-passe (mín. 8 caracteres).";
        }
        if (status == 429) return "Demasiados pedidos. Tenta daqui a pouco.";
        return Helpers.format(status, "Erro do servidor (", "). Tenta mais tarde.");
    }

    public final void setMode(AuthMode mode) {
        MutableStateFlow state = this.mutableState;
        AuthUiState old = (AuthUiState) state.getValue();
        // Mask 0x3BE keeps email, password, displayName, inviteCode, loading, notice and resetLink
        // from the old state and leaves bits 0x1 and 0x40 clear, so mode becomes the argument and
        // error becomes null.
        AuthUiState newValue = AuthUiState.copy(old, mode, null, null, null, null,
                false, null, null, null, 0x3BE);
        state.getClass();
        state.update(null, newValue);
    }
}
