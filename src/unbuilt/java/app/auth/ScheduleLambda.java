/*
 * Runs one of four single-argument actions chosen by kind, reading its targets from receiver and
 * captured and its input from the argument. The cases confirm a password reset, fill a lazy list
 * with blocked users, save a schedule, or set a schedule's enabled flag. Every case except the
 * list case launches a job on a view model scope.
 */
package app.auth;

import app.activity.ItemTypeLookup;
import app.activity.ListItemKeyLookup;
import app.activity.MappingLambda;
import app.community.settings.SetScheduleEnabledAction;
import app.community.settings.SaveScheduleAction;
import app.community.settings.ScheduleRow;
import app.community.settings.SettingsViewModel;
import app.message.GroupItemLambda;
import app.util.Pair;
import app.util.Unit;

import groups.BlockedUsersViewModel;
import groups.BlockedUsersUiState;

import compose.MutableState;

import coroutines.BuildersKt;

import composition.ComposableLambdaImpl;

import androidx.lifecycle.ViewModelKt;

import functions.Function0;
import functions.Function1;

import intrinsics.Intrinsics;

import lazylist.LazyListScope;

import java.util.List;

import pt.miguel.dailymessages.data.Schedule;

// One-argument lambdas shared by several screens; kind selects the body.
public final class ScheduleLambda implements Function1 {
    /**
     * Values 0 to 2 pick a case; every other value falls to the default, which expects a Boolean
     * argument.
     */
    public final int kind;
    public final Object receiver;
    public final Object captured;

    /**
     * The argument order is receiver, kind, captured, unlike ContextLambda, where kind comes last.
     */
    public ScheduleLambda(Object obj, int i, Object obj2) {
        this.kind = i;
        this.receiver = obj;
        this.captured = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String password = (String) obj;
                Intrinsics.checkNotNullParameter(password, "password");
                AuthViewModel authViewModel = (AuthViewModel) this.receiver;
                Function0 onSuccess = (Function0) this.captured;
                Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
                // The reset link is read from the current state; when it is null, the call does
                // nothing, so no job starts and the state keeps its earlier value.
                Pair resetLink = ((AuthUiState) authViewModel.mutableState.getValue()).resetLink;
                if (resetLink != null) {
                    // The state change comes before the launch and passes true in the sixth slot,
                    // like the sign-in action in ContextLambda.
                    authViewModel.mutableState.updateState(null, AuthUiState.copy((AuthUiState) authViewModel.mutableState.getValue(), null, null, null, null, null, true, null, null, null, 927));
                    // ConfirmPasswordResetJob gets the link pair read above, the new password and
                    // onSuccess.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(authViewModel), null, null, new ConfirmPasswordResetJob(authViewModel, resetLink, password, onSuccess, null), 3);
                }
                return Unit.INSTANCE;
            case 1:
                LazyListScope LazyColumn = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
                // The list is read from the blocked users state each time this body runs, so it
                // reflects the latest items.
                List list = ((BlockedUsersUiState) ((MutableState) this.receiver).getValue()).items;
                MappingLambda mappingLambda = new MappingLambda(11);
                int size = list.size();
                ItemTypeLookup itemTypeLookup = new ItemTypeLookup(mappingLambda, 14, list);
                ListItemKeyLookup listItemKeyLookup = new ListItemKeyLookup(5, list);
                // Adds one row per element: the count comes from list.size(), the type and key
                // lookups and each row's content all index into the same list, and every row gets
                // the view model from captured.
                LazyColumn.items(size, itemTypeLookup, listItemKeyLookup, new ComposableLambdaImpl(-632812321, new GroupItemLambda(list, (BlockedUsersViewModel) this.captured, 1), true));
                return Unit.INSTANCE;
            case 2:
                Schedule scheduleToSave = (Schedule) obj;
                Intrinsics.checkNotNullParameter(scheduleToSave, "it");
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.receiver;
                // The save is launched and captured is set to false straight away, without waiting
                // for the save to finish.
                BuildersKt.launch(ViewModelKt.getViewModelScope(settingsViewModel), null, null, new SaveScheduleAction(settingsViewModel, scheduleToSave, null), 3);
                ((MutableState) this.captured).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // The cast throws if the argument is not a Boolean.
                boolean enabled = ((Boolean) obj).booleanValue();
                // Uses the schedule held by the row when this lambda was made. The Boolean is the
                // new enabled value.
                Schedule schedule = ((ScheduleRow) this.captured).schedule;
                SettingsViewModel settingsViewModel2 = (SettingsViewModel) this.receiver;
                BuildersKt.launch(ViewModelKt.getViewModelScope(settingsViewModel2), null, null, new SetScheduleEnabledAction(settingsViewModel2, schedule, enabled, null), 3);
                return Unit.INSTANCE;
        }
    }
}
