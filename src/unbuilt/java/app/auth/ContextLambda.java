/*
 * Runs one of ten no-argument actions chosen by kind, each reading its inputs from the untyped
 * slots state, context and extra, which every case casts to the types it expects. Most cases
 * launch a coroutine job on a view model's scope and then reset a MutableState held in a slot.
 * Others set state directly, open a share chooser or send a test broadcast. The three-argument
 * constructor fixes kind to 4 and fills the slots in a different order from the general one, so
 * callers must match the slot each case reads.
 */
package app.auth;

import app.collection.ui.CollectionViewModel;
import app.collection.ui.SetCollectionNameJob;

import app.community.settings.ApplyFontSizeAction;
import app.community.settings.SettingsViewModel;
import app.community.settings.UpdateNameAction;
import app.community.settings.ScheduleRow;

import app.data.FontSize;
import app.data.PreferenceRepository;

import app.alarms.DeclineNotificationPromptContinuation;

import app.message.DeleteStory;
import app.message.MessageUiState;
import app.message.MessageUi;
import app.message.MessageViewModel;

import app.util.Unit;

import invites.CreateInviteJob;
import invites.InvitesViewModel;

import compose.MutableState;

import coroutines.BuildersKt;

import flow.StateFlowImpl;

import scope.ScopeOwner;

import text.StringsKt;

import functions.Function0;

import intrinsics.Intrinsics;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewModelKt;

import java.time.format.DateTimeFormatter;

import pt.miguel.dailymessages.data.Schedule;
import pt.miguel.dailymessages.notifications.NotificationReceiver;

// No-argument lambdas shared by several screens; kind selects the body.
public final class ContextLambda implements Function0 {
    /**
     * What each slot holds depends on kind; a value of the wrong type for the chosen kind fails
     * with ClassCastException inside invoke.
     */
    public final Object context;
    public final Object extra;
    /**
     * Values 0 to 8 select a case; any other value runs the default body.
     */
    public final int kind;
    public final Object state;

    /**
     * The arguments go to state, context and extra in that order, with kind last.
     */
    public ContextLambda(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.state = obj;
        this.context = obj2;
        this.extra = obj3;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AuthViewModel authViewModel = (AuthViewModel) this.state;
                Context activityContext = (Context) this.context;
                Intrinsics.checkNotNullParameter(activityContext, "activityContext");
                Function0 onSuccess = (Function0) this.extra;
                Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
                // Before the sign-in job starts, the auth state is replaced with a copy of its
                // current value that passes true in its sixth slot, so the update lands before the
                // job is launched.
                authViewModel.mutableState.updateState(null, AuthUiState.copy((AuthUiState) authViewModel.mutableState.getValue(), null, null, null, null, null, true, null, null, null, 927));
                // The job runs on the view model's scope, which ties it to that view model's
                // lifetime.
                BuildersKt.launch(ViewModelKt.getViewModelScope(authViewModel), null, null, new GoogleSignInJob(activityContext, authViewModel, onSuccess, null), 3);
                return Unit.INSTANCE;
            case 1:
                // The email is read when the action runs, not when the lambda is built, so the
                // latest value is used; a null value fails the check below.
                String email = (String) ((MutableState) this.context).getValue();
                InvitesViewModel invitesViewModel = (InvitesViewModel) this.state;
                Intrinsics.checkNotNullParameter(email, "email");
                // Extra is set to false right after the job is launched, without waiting for the
                // invite job to finish.
                BuildersKt.launch(ViewModelKt.getViewModelScope(invitesViewModel), null, null, new CreateInviteJob(invitesViewModel, email, null), 3);
                ((MutableState) this.extra).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                CollectionViewModel collectionViewModel = (CollectionViewModel) this.state;
                // The name is the String captured in context when the lambda was built; extra is
                // cleared to null once the job is launched.
                BuildersKt.launch(ViewModelKt.getViewModelScope(collectionViewModel), null, null, new SetCollectionNameJob(collectionViewModel, (String) this.context, null), 3);
                ((MutableState) this.extra).setValue(null);
                return Unit.INSTANCE;
            case 3:
                MessageViewModel messageViewModel = (MessageViewModel) this.state;
                // Deletes using the String held in context, then sets extra to null without
                // waiting for the job.
                BuildersKt.launch(ViewModelKt.getViewModelScope(messageViewModel), null, null, new DeleteStory(messageViewModel, (String) this.context, null), 3);
                DateTimeFormatter dateTimeFormatter = MessageUi.dateFormat;
                ((MutableState) this.extra).setValue(null);
                return Unit.INSTANCE;
            case 4:
                // Kind 4 comes from the second constructor: state is a boolean state, which is set
                // to false first, and extra holds the MessageUiState whose text is shared.
                MessageUi.setBooleanState((MutableState) this.state, false);
                // The text is wrapped in guillemets, so the text Hi is shared as «Hi».
                Intent shareIntent = new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", "«" + ((MessageUiState) ((MutableState) this.extra).getValue()).text + "»");
                Intrinsics.checkNotNullExpressionValue(shareIntent, "putExtra(...)");
                // The chooser is started from the context slot, which the second constructor fills
                // with a Context.
                Intent chooser = Intent.createChooser(shareIntent, "Partilhar");
                ((Context) this.context).startActivity(chooser);
                return Unit.INSTANCE;
            case 5:
                // A blank name, whether empty or only whitespace, skips the update, but extra is
                // still set to false, so the flag is cleared either way.
                String name = (String) ((MutableState) this.context).getValue();
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.state;
                Intrinsics.checkNotNullParameter(name, "name");
                if (!StringsKt.isBlank(name)) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(settingsViewModel), null, null, new UpdateNameAction(settingsViewModel, name, null), 3);
                }
                ((MutableState) this.extra).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                // The row's schedule is read at invoke time and copied into context before extra
                // is set to true.
                Schedule schedule = ((ScheduleRow) this.state).schedule;
                ((MutableState) this.context).setValue(schedule);
                ((MutableState) this.extra).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7:
                Schedule schedule2 = ((ScheduleRow) this.extra).schedule;
                SettingsViewModel settingsViewModel2 = (SettingsViewModel) this.state;
                Context context = (Context) this.context;
                Intrinsics.checkNotNullParameter(context, "context");
                // The test broadcast always carries extra_test set to true; the phrase id is added
                // only when the schedule's source kind equals message.
                Intent testIntent = new Intent(context, NotificationReceiver.class).putExtra("extra_test", true);
                Intrinsics.checkNotNullExpressionValue(testIntent, "putExtra(...)");
                if (Intrinsics.areEqual(schedule2.getSourceKind(), "message")) {
                    testIntent.putExtra("extra_test_phrase_uuid", schedule2.getPhraseUuid());
                }
                context.sendBroadcast(testIntent);
                // sessionState gets a fixed confirmation text right after the send, without any
                // reply from the receiver.
                StateFlowImpl stateFlow = settingsViewModel2.sessionState;
                stateFlow.getClass();
                stateFlow.updateState(null, "Notificação de teste enviada.");
                return Unit.INSTANCE;
            case 8:
                SettingsViewModel settingsViewModel3 = (SettingsViewModel) this.state;
                Context context2 = (Context) this.context;
                Intrinsics.checkNotNullParameter(context2, "context");
                FontSize size = (FontSize) this.extra;
                Intrinsics.checkNotNullParameter(size, "size");
                // The job gets both the size and the context, and no state is reset here.
                BuildersKt.launch(ViewModelKt.getViewModelScope(settingsViewModel3), null, null, new ApplyFontSizeAction(settingsViewModel3, size, context2, null), 3);
                return Unit.INSTANCE;
            // Sets the context state to false first, then launches the decline continuation on the
            // ScopeOwner in state, not on a view model scope, with the PreferenceRepository from
            // extra.
            default:
                ((MutableState) this.context).setValue(Boolean.FALSE);
                BuildersKt.launch((ScopeOwner) this.state, null, null, new DeclineNotificationPromptContinuation((PreferenceRepository) this.extra, null), 3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds kind 4 with the Context first, then the boolean state, then the MessageUiState
     * holder, unlike the general constructor's order.
     */
    public ContextLambda(Context context, MutableState mutableState, MutableState mutableState2) {
        this.kind = 4;
        this.context = context;
        this.state = mutableState;
        this.extra = mutableState2;
    }
}
