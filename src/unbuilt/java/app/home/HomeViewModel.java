/*
 * Builds the home screen's two observable states on creation and starts the initial load. uiState
 * combines the latest phrase data with the font size through a HomeUiStateMapper, and
 * schedulesFlow exposes the schedules query. Both are shared in the view model's scope and hold a
 * seed value until the first result arrives.
 */
package app.home;

import app.community.settings.SourceFlow;

import app.concurrent.BuildersKt;

import app.data.ScheduleDao;
import app.data.ScheduleQueryCallable;
import app.data.FontSize;

import app.data.db.PhraseUiKt;

import app.flow.CombineFlow;
import app.flow.Flows;
import app.flow.SharingStarts;
import app.flow.StateFlow;

import app.flow.internal.LatestTransformFlow;

import app.sqlite.RoomSqlQuery;

import app.tasks.AppContainer;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

public final class HomeViewModel extends ViewModel {

    public final AppContainer container;

    public final StateFlow uiState;

    public final StateFlow schedulesFlow;

    public HomeViewModel(AppContainer container) {
        super();
        this.container = container;

        LatestTransformFlow phraseFlow = Flows.transformLatest(container.getSettingsRepository().currentPhraseFlow,
                new PhraseQueryLambda(0, this));

        FontSizeFlow fontSizeFlow = container.getSettingsRepository().fontSizeFlow;

        // This instance is created without a completion and serves only as a factory: each
        // combined pair goes through its invoke, which builds a fresh mapper carrying that input.
        HomeUiStateMapper combiner = new HomeUiStateMapper(this, null);
        CombineFlow combined = new CombineFlow(phraseFlow, fontSizeFlow, combiner);

        this.uiState = Flows.stateIn(
                combined,
                ViewModelKt.getViewModelScope(this),
                SharingStarts.whileSubscribed(5000L, 2),
                new HomeUiState(null, null, null, null, FontSize.M, false));

        ScheduleDao scheduleDao = container.getScheduleRepository().scheduleDao;

        // Lists only rows not marked deleted, ordered by time.
        RoomSqlQuery query = RoomSqlQuery.acquire("SELECT * FROM schedules WHERE deleted = 0 ORDER BY time", 0);
        String[] tableNames = {"schedules"};
        ScheduleQueryCallable callable = new ScheduleQueryCallable(scheduleDao, query, 0);
        SourceFlow querySchedules = PhraseUiKt.createObservableFlow(scheduleDao.database, tableNames, callable);

        // Before the first query result arrives, schedulesFlow holds null.
        this.schedulesFlow = Flows.stateIn(new FlowAdapter(querySchedules, 1),
                ViewModelKt.getViewModelScope(this),
                SharingStarts.whileSubscribed(5000L, 2), null);

        // InitialLoad runs in the same view model scope, so its lifetime ends with the view model,
        // like the shared flows.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), null, null, new InitialLoad(this, null), 3);
    }
}
