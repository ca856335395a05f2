/*
 * Returns the result of one of six navigation-host lambdas, each given the captured C_2 value.
 * Kind selects the lambda: kinds 0 to 4 match exactly, and anything else falls to the last one.
 */
package pt.miguel.dailymessages.ui.navigation;

import C3.a_2;

import U1.C_2;

public final class NavSupplierDispatcher implements a_2 {
    public final int kind;
    public final C_2 arg;

    public NavSupplierDispatcher(final C_2 arg, final int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object b() {
        return switch (this.kind) {
            case 0 -> AppNavHostKt$AppNavHost$4$1$1$1.access$onMessageClick$lambda$3(this.arg);
            case 1 -> AppNavHostKt$AppNavHost$4$1$1$4.access$invoke$lambda$13$lambda$15$lambda$14(this.arg);
            case 2 -> AppNavHostKt$AppNavHost$4$1$1$5.access$invoke$lambda$13$lambda$17$lambda$16(this.arg);
            case 3 -> AppNavHostKt$AppNavHost$4$1$1$5.onSecondAction(this.arg);
            case 4 -> AppNavHostKt$AppNavHost$4$1$1$6.access$invoke$lambda$20$lambda$18(this.arg);
            // Kind 5, and any negative value or value above 5, ends here.
            default -> AppNavHostKt$AppNavHost$4$1$1$7.access$invoke$lambda$13$lambda$21(this.arg);
        };
    }
}
