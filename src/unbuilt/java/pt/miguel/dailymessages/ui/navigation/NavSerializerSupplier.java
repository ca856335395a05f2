/*
 * Maps an index to a navigation destination's serializer factory, or to AppNavHostKt.emptyAction
 * for index 1. Each destination singleton builds its delegate from this supplier, using its own
 * index.
 */
package pt.miguel.dailymessages.ui.navigation;

import C3.a_2;

public final class NavSerializerSupplier implements a_2 {
    public final int index;

    public NavSerializerSupplier(final int index) {
        this.index = index;
    }

    @Override
    public final Object b() {
        return switch (this.index) {
            case 0 -> Activity.access$_init_$_anonymous_();
            case 1 -> AppNavHostKt.emptyAction();
            case 2 -> BlockedUsers.access$_init_$_anonymous_();
            case 3 -> Invites.access$_init_$_anonymous_();
            case 4 -> Library.access$_init_$_anonymous_();
            // Index 5, and any unmatched value, returns the Settings factory's result.
            default -> Settings.access$_init_$_anonymous_();
        };
    }
}
