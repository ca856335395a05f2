/*
 * Builds the settings screen's state holders when constructed: a combined schedule list stream,
 * the display name, and the delete state, then starts an initial load task in the view model's
 * scope. Schedules come from an observable query tied to the schedules table and are merged with
 * groups, phrases, font size and session state by ScheduleItemsContinuation.
 */
package app.community.settings;

import auth.TokenStore;
import app.data.ScheduleDao;
import app.data.ScheduleQueryCallable;
import app.data.FontSize;
import app.data.db.PhraseUiKt;
import app.home.ContinuationFlow;
import app.tasks.AppContainer;

import O3.D_2;
import Y1.y_2;

import R3.J_2;
import R3.O_2;
import R3.T_2;
import R3.a0_2;
import R3.h_2;

import androidx.lifecycle.L_2;
import androidx.lifecycle.ViewModel;

public final class SettingsViewModel extends ViewModel {

    public final AppContainer appContainer;
    public final a0_2 sessionState;
    public final J_2 schedulesFlow;
    public final a0_2 displayNameState;
    public final J_2 displayNameFlow;
    public final String appVersion;
    public final a0_2 deleteState;
    public final J_2 deleteFlow;
    public final J_2 deletingFlow;



    public SettingsViewModel(AppContainer appContainer) {
        super();
        this.appContainer = appContainer;
        // Starts as null and is the fifth source of the combined schedule state.
        this.sessionState = O_2.c(null);

        ScheduleDao scheduleDao = appContainer.getScheduleRepository().dao;
        // Deleted rows are filtered out in SQL and rows arrive sorted by time, the order
        // ScheduleItemsContinuation keeps when it builds rows.
        y_2 roomQuery = y_2.a("SELECT * FROM schedules WHERE deleted = 0 ORDER BY time", 0);
        String[] tableNames = {"schedules"};
        ScheduleQueryCallable callable = new ScheduleQueryCallable(scheduleDao, roomQuery, 0);
        MappedFlow dbFlow = PhraseUiKt.createObservableFlow(scheduleDao.database, tableNames, callable);
        MappedFlow f3 = appContainer.getGroupRepository().observeGroups();
        MappedFlow f4 = appContainer.getPhraseRepository().observePhrases();
        ContinuationFlow f5 = appContainer.getSettingsRepository().fontSizeFlow;
        ScheduleItemsContinuation continuation = new ScheduleItemsContinuation(null);
        // Schedules, groups, phrases, session and query are combined into one screen state.
        h_2[] sources = new h_2[]{dbFlow, f3, f4, f5, this.sessionState};
        q3.t_2 emptyList = q3.t_2.f;
        // Empty lists, FontSize.INITIAL and a null query stand in until the sources yield a real
        // state.
        ScheduleListState initial = new ScheduleListState(emptyList, emptyList, emptyList, FontSize.INITIAL, null);
        this.schedulesFlow = O_2.n(new ContinuationFlow(sources, 8, continuation), L_2.i(this), T_2.a(5000L, 2), initial);
        // A missing stored name becomes an empty string, so displayNameState never starts as null.
        String displayName = appContainer.getTokenStore().preferences().getString(TokenStore.KEY_DISPLAY_NAME, null);
        this.displayNameState = O_2.c(displayName == null ? "" : displayName);
        this.displayNameFlow = new J_2(this.displayNameState);
        this.appVersion = "2.0.2";
        a0_2 deleteStateFlow = O_2.c(null);
        this.deleteState = deleteStateFlow;
        this.deleteFlow = new J_2(deleteStateFlow);
        // Holds false until the mapped delete state produces a value.
        this.deletingFlow = O_2.n(new MappedFlow(0, this.deleteState), L_2.i(this), T_2.a(5000L, 2), false);
        // Launched last, after every field is assigned, so the task never sees a partly built view
        // model.
        D_2.v(L_2.i(this), null, null, new InitialLoadTask(this, null), 3);
    }

}
