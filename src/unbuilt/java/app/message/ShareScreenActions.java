/*
 * Runs one click action for the message screen, chosen by $id, by starting a coroutine on the view
 * model through Launchers.launch and updating the one MutableState it was built with.
 * ShareScreenContent builds ids 0, 1 and 3 inside remembered groups. A new instance is made only
 * when the view model instance or the state object is reported changed, or nothing has been stored
 * yet.
 */
package app.message;

import androidx.lifecycle.L_2;

import app.coroutines.Launchers;
import app.functional.ResultSupplier;
import app.jvm.Intrinsics;
import app.runtime.MutableState;
import app.strings.StringsKt;
import app.util.Unit;

import java.time.format.DateTimeFormatter;

import pt.miguel.dailymessages.data.Phrase;

/**
 * Click handlers sharing one MutableState whose value type depends on the id. Ids 0, 1 and any id
 * above 3 write Booleans, id 2 hands the state to MessageUi.setBooleanState, and id 3 reads and clears a
 * String. The caller must pass the state that matches the id.
 */
public final class ShareScreenActions implements ResultSupplier {
    public final int $id;
    public final MessageViewModel viewModel;
    public final MutableState $commentText$delegate;

    public ShareScreenActions(MessageViewModel messageViewModel, MutableState mutableState, int id) {
        this.$id = id;
        this.viewModel = messageViewModel;
        this.$commentText$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MessageViewModel messageViewModel = this.viewModel;
        MutableState mutableState = this.$commentText$delegate;
        switch (this.$id) {
            case 0:
                {
                    // Starts PhraseVisibilityUpdater and then clears the flag, without reading the
                    // current phrase.
                    Launchers.launch(L_2.i(messageViewModel), null, null, new PhraseVisibilityUpdater(messageViewModel, null), 3);
                    DateTimeFormatter dateFormatter = MessageUi.dateFormat;
                    mutableState.setValue(Boolean.FALSE);
                    return unit;
                }
            case 1:
                {
                    // Reads the phrase when clicked. A null phrase skips the DeletePhrase launch,
                    // yet the flag below is still set to false.
                    Phrase phrase = ((MessageUiState) messageViewModel.mutableUiState.getValue()).phrase;
                    if (phrase != null) {
                        Launchers.launch(L_2.i(messageViewModel), null, null, new DeletePhrase(messageViewModel, phrase, null), 3);
                    }
                    DateTimeFormatter dateFormatter = MessageUi.dateFormat;
                    mutableState.setValue(Boolean.FALSE);
                    return unit;
                }
            case 2:
                {
                    // Clears its state before launching, which is the reverse of the order used by
                    // ids 0 and 1.
                    MessageUi.setBooleanState(mutableState, false);
                    Launchers.launch(L_2.i(messageViewModel), null, null, new GroupMembershipRemover(messageViewModel, null), 3);
                    return unit;
                }
            case 3:
                {
                    DateTimeFormatter dateFormatter = MessageUi.dateFormat;
                    // The cast requires this instance to hold the text state; a Boolean state
                    // throws ClassCastException here.
                    String str = (String) mutableState.getValue();
                    Intrinsics.checkNotNullParameter(str, "text");
                    // Whitespace-only text launches nothing, but the field is still reset to an
                    // empty string below. That reset also disables the send button in
                    // ShareScreenContent.
                    if (!StringsKt.isBlank(str)) {
                        Launchers.launch(L_2.i(messageViewModel), null, null, new AddStory(messageViewModel, str, null), 3);
                    }
                    mutableState.setValue("");
                    return unit;
                }
            default:
                {
                    DateTimeFormatter dateFormatter = MessageUi.dateFormat;
                    // Sets the flag to true before starting UsersLoader, so the state already
                    // reads true when launch is called.
                    mutableState.setValue(Boolean.TRUE);
                    Launchers.launch(L_2.i(messageViewModel), null, null, new UsersLoader(messageViewModel, null), 3);
                    return unit;
                }
        }
    }
}
