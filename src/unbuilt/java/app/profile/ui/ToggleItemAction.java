/*
 * Adds or removes one item in a shared t_2 collection when called: if selected is true the item is
 * removed, otherwise it is added. Mode 0 treats item as a UserBriefDto and toggles its id. Any
 * other mode toggles item itself as a DayOfWeek.
 */
package app.profile.ui;

import U.t_2;

import app.functional.ResultSupplier;

import java.time.DayOfWeek;

import app.util.B_2;

import pt.miguel.dailymessages.net.UserBriefDto;

public final class ToggleItemAction implements ResultSupplier {
    public final int mode;
    /**
     * Captured at construction rather than read from selectedSet at call time. Calling the same
     * instance twice therefore repeats the same add or remove.
     */
    public final boolean selected;

    public final t_2 selectedSet;

    public final Object item;

    public ToggleItemAction(boolean selected, t_2 selectedSet, Object item, int mode) {
        this.mode = mode;
        this.selected = selected;
        this.selectedSet = selectedSet;
        this.item = item;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0: {
                if (this.selected) {
                    this.selectedSet.remove(((UserBriefDto) this.item).getId());
                } else {
                    this.selectedSet.add(((UserBriefDto) this.item).getId());
                }

                return B_2.a;
            }
            default: {
                final DayOfWeek day = (DayOfWeek) this.item;
                if (this.selected) {
                    this.selectedSet.remove(day);
                } else {
                    this.selectedSet.add(day);
                }
                return B_2.a;
            }
        }
    }
}
