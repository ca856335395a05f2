/*
 * Draws one row of the activity list. invoke casts its four arguments, takes the activity at index
 * i from items, builds four callbacks and hands them with the activity to Components.activityCard.
 * Each callback is read back with G and reused. It is rebuilt and stored with b0 only when G
 * returns K.m_2.a or its change checks report true. Click goes to ActionTask with onActivityClick,
 * accept and save go to ShareActionHandler writing into pendingAction, and reject goes to
 * ShareActionHandler on viewModel. Every R call is closed by a p(false), and the R at the start is
 * closed last, after activityCard.
 */
package app.activity;

import K.MutableState;

import java.util.List;

import app.ui.Components;

import pt.miguel.dailymessages.net.ActivityDto;

import D3.Lambda;
import K.Composer;
import K.ComposerImpl;
import app.util.Unit;

/**
 * Per-row body of the activity list. It draws the card for the item at index i, together with its
 * click, accept, reject and save handlers.
 */
public final class ActivityItemContent extends Lambda implements C3.g {
    public final List items;
    public final C3.c_2 onActivityClick;
    public final ActivityViewModel viewModel;
    /**
     * Passed in from ActivityListBuilder; the accept and save handlers built below both write
     * their actions into this one state.
     */
    public final MutableState pendingAction;

    public ActivityItemContent(List list, C3.c_2 onActivityClick, ActivityViewModel viewModel, MutableState mutableState) {
        super(4);
        this.items = list;
        this.onActivityClick = onActivityClick;
        this.viewModel = viewModel;
        this.pendingAction = mutableState;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        t.LazyItemScope lazyItemScope = (t.LazyItemScope) obj;
        int i = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue = ((Number) obj4).intValue();
        // When neither bit 2 nor bit 4 is set, one of them is added from f on the scope: 4 if f is
        // true, else 2.
        if ((intValue & 6) == 0) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            intValue |= composerImpl.f(lazyItemScope) ? 4 : 2;
        }
        if ((intValue & 48) == 0) {
            intValue |= ((ComposerImpl) composer).d(i) ? 32 : 16;
        }
        // 147 keeps bits 1, 2, 16 and 128, so the early return needs 2, 16 and 128 set, 1 clear,
        // and x true. For example, an incoming 128 with f and d both false becomes 128 | 2 | 16 =
        // 146 and can skip. With f true it is 148, and 148 & 147 = 144, so the row is drawn.
        if ((intValue & 147) == 146) {
            ComposerImpl composerImpl2 = (ComposerImpl) composer;
            if (composerImpl2.x()) {
                composerImpl2.L();
                return Unit.a;
            }
        }
        // i must lie in 0..items.size()-1, else List.get throws; on the early return above, items
        // is never read.
        ActivityDto activity = (ActivityDto) this.items.get(i);
        ComposerImpl composerImpl3 = (ComposerImpl) composer;
        composerImpl3.R(1946779075);
        composerImpl3.R(-907029642);
        C3.c_2 consumer = this.onActivityClick;
        // The single | makes both f calls run every time instead of stopping at the first true.
        boolean changed = composerImpl3.f(consumer) | composerImpl3.f(activity);
        Object cachedClick = composerImpl3.G();
        if (changed || cachedClick == K.m_2.a) {
            cachedClick = new ActionTask(consumer, 0, activity);
            composerImpl3.b0(cachedClick);
        }
        C3.a_2 consumer2 = (C3.a_2) cachedClick;
        composerImpl3.p(false);
        composerImpl3.R(-907027454);
        Object cachedAccept = composerImpl3.G();
        MutableState state = this.pendingAction;
        // Checked only against the K.m_2.a marker, so this handler is made once per slot and keeps
        // the first pendingAction it saw. The save handler below follows the same rule.
        if (cachedAccept == K.m_2.a) {
            cachedAccept = new ShareActionHandler(0, state);
            composerImpl3.b0(cachedAccept);
        }
        C3.c_2 consumer3 = (C3.c_2) cachedAccept;
        composerImpl3.p(false);
        composerImpl3.R(-907024908);
        ActivityViewModel viewModel = this.viewModel;
        boolean changed2 = composerImpl3.h(viewModel);
        Object cachedReject = composerImpl3.G();
        if (changed2 || cachedReject == K.m_2.a) {
            cachedReject = new ShareActionHandler(2, viewModel);
            composerImpl3.b0(cachedReject);
        }
        C3.c_2 consumer4 = (C3.c_2) cachedReject;
        composerImpl3.p(false);
        composerImpl3.R(-907022846);
        Object cachedSave = composerImpl3.G();
        if (cachedSave == K.m_2.a) {
            cachedSave = new ShareActionHandler(1, state);
            composerImpl3.b0(cachedSave);
        }
        C3.c_2 consumer5 = (C3.c_2) cachedSave;
        composerImpl3.p(false);
        Components.activityCard(activity, consumer2, consumer3, consumer4, consumer5, composerImpl3, 24960);
        composerImpl3.p(false);
        return Unit.a;
    }
}
