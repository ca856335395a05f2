/*
 * Builds three preference-backed flows when it is constructed. It also offers two setters that
 * each wrap a value in an action and hand it to p3.e_2.f, using the store obtained from AppScope
 * for this app. Each setter passes COROUTINE_SUSPENDED straight up, so the caller suspends, and
 * otherwise returns app.util.B_2.a.
 */
package app.data;

import app.home.ContinuationFlow;
import pt.miguel.dailymessages.DailyMessagesApp;

public final class PreferenceRepository {
    public final DailyMessagesApp app;
    public final IndexedFlowAdapter currentPhraseFlow;
    public final IndexedFlowAdapter groupStore;
    public final ContinuationFlow syncQueue;

    public PreferenceRepository(DailyMessagesApp dailyMessagesApp) {
        this.app = dailyMessagesApp;
        // Each flow gets its own preference store value from a separate AppScope.get and .a.b()
        // call; all three calls use the same app.
        x1.d_2 preferencesHolder = (x1.d_2) AppScope.get(dailyMessagesApp);
        R3.h_2 preferenceDataStore = preferencesHolder.a.b();
        IndexedFlowAdapter mapAtIndex = new IndexedFlowAdapter(preferenceDataStore, 4);
        this.currentPhraseFlow = mapAtIndex;
        x1.d_2 preferencesHolder2 = (x1.d_2) AppScope.get(dailyMessagesApp);
        R3.h_2 preferenceDataStore2 = preferencesHolder2.a.b();
        IndexedFlowAdapter mapAtIndex2 = new IndexedFlowAdapter(preferenceDataStore2, 5);
        this.groupStore = mapAtIndex2;
        x1.d_2 preferencesHolder3 = (x1.d_2) AppScope.get(dailyMessagesApp);
        R3.h_2 preferenceDataStore3 = preferencesHolder3.a.b();
        // The flow receives this repository before syncQueue is assigned, so reading syncQueue
        // during its construction would see null.
        ContinuationFlow continuationFlow = new ContinuationFlow(preferenceDataStore3, 9, this);
        this.syncQueue = continuationFlow;
    }

    /**
     * triggerAt is a boxed Long and may be null; it is passed unchanged into
     * SetOptionalLongAction.
     */
    public final Object setArmedTriggerAt(Long triggerAt, v3.c_2 $completion) {
        SetOptionalLongAction action = new SetOptionalLongAction(triggerAt, null);
        Object result = p3.e_2.f(AppScope.get(this.app), action, $completion);
        if (result == u3.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return app.util.B_2.a;
    }

    /**
     * Writes value under PreferenceKeys.unseenActivity through SaveIntPreferenceLambda. Any int is
     * accepted, zero and negative values included.
     */
    public final Object setUnseenActivityCount(int value, v3.c_2 $completion) {
        SaveIntPreferenceLambda action = new SaveIntPreferenceLambda(value, null);
        Object result = p3.e_2.f(AppScope.get(this.app), action, $completion);
        if (result == u3.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return app.util.B_2.a;
    }

}
