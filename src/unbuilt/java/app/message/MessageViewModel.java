/*
 * Holds message-screen state for the message identified by uuid. A UI state and a users list each
 * keep a private mutable field and a separate public wrapper, and collections is built from the
 * group repository's observeAll stream in the view-model scope. Construction hands an
 * ObservePhrase job to that scope and then calls loadMessage. loadMessage hands a
 * PhraseDetailLoader to the same scope and can be called again to reload.
 */
package app.message;

import app.tasks.AppContainer;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import R3.J_2;
import R3.O_2;
import R3.T_2;
import R3.a0_2;

public final class MessageViewModel extends ViewModel {
    public final AppContainer container;
    public final String uuid;
    public final a0_2 mutableUiState;
    public final J_2 uiState;
    public final a0_2 mutableUsers;
    public final J_2 users;
    public final J_2 collections;

    public MessageViewModel(AppContainer container, String uuid) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        this.container = container;
        this.uuid = uuid;
        // The starting UI state uses empty strings, the "private" string, false flags and the same
        // q3.t_2.f value that also seeds users and collections.
        this.mutableUiState = O_2.c(new MessageUiState(null, null, "", null, "", null, "private", false, false, false, q3.t_2.f, false, false, false, null));
        this.uiState = new J_2(this.mutableUiState);
        this.mutableUsers = O_2.c(q3.t_2.f);
        this.users = new J_2(this.mutableUsers);
        this.collections = O_2.n(container.getGroupRepository().observeAll(), ViewModelKt.getViewModelScope(this), T_2.a(5000L, 2), q3.t_2.f);
        // ObservePhrase is passed to the view-model scope before the first load is started.
        O3.D_2.v(ViewModelKt.getViewModelScope(this), null, null, new ObservePhrase(this, null), 3);
        loadMessage();
    }

    public final void loadMessage() {
        O3.D_2.v(ViewModelKt.getViewModelScope(this), null, null, new PhraseDetailLoader(this, null), 3);
    }
}
