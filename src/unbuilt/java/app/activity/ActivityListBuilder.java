/*
 * Fills the LazyColumn scope. f reads the activities of the ActivityUiState in listState and
 * registers that many rows with lazyListScope.o, giving it a type lookup, ListItemKeyLookup and an
 * S.a_2 around ActivityItemContent. The count, both lookups and the row content all share the one
 * list taken in this call.
 */
package app.activity;

import K.MutableState;

import java.util.List;

import D3.Intrinsics;

public final class ActivityListBuilder implements C3.c_2 {

    public final MutableState listState;
    public final C3.c_2 onItemClick;
    public final ActivityViewModel viewModel;
    public final MutableState pendingAction;

    public ActivityListBuilder(MutableState listState, C3.c_2 onItemClick, ActivityViewModel viewModel, MutableState pendingAction) {
        this.listState = listState;
        this.onItemClick = onItemClick;
        this.viewModel = viewModel;
        this.pendingAction = pendingAction;
    }

    @Override
    public Object f(Object o) {
        t.LazyListScope lazyListScope = (t.LazyListScope) o;
        Intrinsics.f(lazyListScope, "$this$LazyColumn");
        // listState must hold an ActivityUiState, else this cast throws ClassCastException.
        List list = ((ActivityUiState) listState.getValue()).activities;

        ListItemLookup listItemLookup = new ListItemLookup(1);
        List list2 = list;
        int size = list2.size();
        ItemTypeLookup itemTypeLookup = new ItemTypeLookup(listItemLookup, 0, list2);
        ListItemKeyLookup listItemKeyLookup = new ListItemKeyLookup(0, list2);
        S.a_2 itemContent = new S.a_2(-632812321, new ActivityItemContent(list2, onItemClick, viewModel, pendingAction), true);

        lazyListScope.o(size, itemTypeLookup, listItemKeyLookup, itemContent);
        return app.util.Unit.a;
    }
}
