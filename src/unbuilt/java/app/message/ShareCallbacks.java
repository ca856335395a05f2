/*
 * Holds three result callbacks, chosen by $id, that each start a view-model coroutine through
 * Launchers.launch and then set $dialogOpenState to false. Ids 0 and 1 receive a Set and hand it
 * to SavePhrase or SharePhrase. Any other id receives a PelteNoResult and launches UpdatePhrase
 * against the phrase currently held in the view model's UI state.
 */
package app.message;

import androidx.lifecycle.L_2;

import app.coroutines.Launchers;
import app.pelteno.PelteNoResult;
import app.functional.Consumer;
import app.jvm.Intrinsics;
import app.runtime.MutableState;
import app.util.Unit;

import java.util.Set;

import pt.miguel.dailymessages.data.Phrase;

public final class ShareCallbacks implements Consumer {
    public final int $id;
    public final MessageViewModel viewModel;
    public final MutableState $dialogOpenState;

    public ShareCallbacks(MessageViewModel messageViewModel, MutableState mutableState, int id) {
        this.$id = id;
        this.viewModel = messageViewModel;
        this.$dialogOpenState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$id) {
            case 0:
                {
                    Set set = (Set) obj;
                    // A null set fails here, before anything is launched or the state is changed.
                    Intrinsics.checkNotNullParameter(set, "it");
                    MessageViewModel messageViewModel = this.viewModel;
                    Launchers.launch(L_2.i(messageViewModel), null, null, new SavePhrase(messageViewModel, set, null), 3);
                    // Every branch sets the state to false after its launch call, including the
                    // branch where nothing is launched.
                    this.$dialogOpenState.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Set set = (Set) obj;
                    Intrinsics.checkNotNullParameter(set, "it");
                    MessageViewModel messageViewModel = this.viewModel;
                    Launchers.launch(L_2.i(messageViewModel), null, null, new SharePhrase(messageViewModel, set, null), 3);
                    this.$dialogOpenState.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
            default:
                {
                    PelteNoResult pelteNoResult = (PelteNoResult) obj;
                    Intrinsics.checkNotNullParameter(pelteNoResult, "resultado");
                    MessageViewModel messageViewModel = this.viewModel;
                    String str = pelteNoResult.text;
                    // The text is checked separately from the result object because it is passed
                    // on to UpdatePhrase together with backgroundKey.
                    Intrinsics.checkNotNullParameter(str, "text");
                    // The phrase is read when the callback runs. If the UI state holds no phrase,
                    // nothing is launched, but the flag below is still set to false, so the result
                    // is dropped without notice.
                    Phrase phrase = ((MessageUiState) messageViewModel.mutableUiState.getValue()).phrase;
                    if (phrase != null) {
                        Launchers.launch(L_2.i(messageViewModel), null, null,
                                new UpdatePhrase(messageViewModel, phrase, str, pelteNoResult.backgroundKey, null), 3);
                    }
                    this.$dialogOpenState.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
        }
    }
}
