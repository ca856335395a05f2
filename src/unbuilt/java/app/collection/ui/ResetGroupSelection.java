/*
 * Runs a menu item's click. Both `kind` branches first set `expandedState` to false, then store
 * `group.getUuid()` in `selectedUuidState`, and return `B_2.a`.
 */
package app.collection.ui;

import K.e0_2;

import app.util.B_2;

import pt.miguel.dailymessages.data.GroupWithCount;

/**
 * Menu item click: closes the menu and stores the group's uuid in the target state.
 */
public final class ResetGroupSelection implements C3.a_2 {
    /**
     * Kind 0 is passed for the first menu item and 1 for the second; both reach identical code,
     * and any other value takes the default branch too.
     */
    public final int kind;
    public final GroupWithCount group;
    public final e0_2 expandedState;
    /**
     * The state that receives the uuid; which state this is depends on the item that built the
     * action.
     */
    public final e0_2 selectedUuidState;

    public ResetGroupSelection(GroupWithCount group, e0_2 expandedState, e0_2 selectedUuidState, int kind) {
        this.kind = kind;
        this.group = group;
        this.expandedState = expandedState;
        this.selectedUuidState = selectedUuidState;
    }

    @Override
    public final Object b() {
        switch (kind) {
            case 0: {
                expandedState.setValue(false);
                selectedUuidState.setValue(group.getUuid());
                return B_2.a;
            }
            default: {
                expandedState.setValue(false);
                selectedUuidState.setValue(group.getUuid());
                return B_2.a;
            }
        }
    }
}
