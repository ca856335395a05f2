/*
 * Adds or removes the group's UUID in the shared selectedUuids collection when called, removing it
 * when selected is true; both mode branches are identical.
 */
package app.profile.ui;

import U.t_2;

import app.functional.ResultSupplier;

import app.util.B_2;

import pt.miguel.dailymessages.data.GroupWithCount;

public final class ToggleSelectionAction implements ResultSupplier {
    public final int mode;
    /**
     * Fixed at construction, so a second call on the same instance repeats the same operation
     * instead of toggling back. For example, with selected false, two calls both add the UUID.
     */
    public final boolean selected;

    public final t_2 selectedUuids;

    public final GroupWithCount group;

    public ToggleSelectionAction(boolean selected, t_2 selectedUuids, GroupWithCount group, int mode) {
        this.mode = mode;
        this.selected = selected;
        this.selectedUuids = selectedUuids;
        this.group = group;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0: {
                if (this.selected) {
                    this.selectedUuids.remove(this.group.getUuid());
                } else {
                    this.selectedUuids.add(this.group.getUuid());
                }

                return B_2.a;
            }
            default: {
                if (this.selected) {
                    this.selectedUuids.remove(this.group.getUuid());
                } else {
                    this.selectedUuids.add(this.group.getUuid());
                }

                return B_2.a;
            }
        }
    }
}
