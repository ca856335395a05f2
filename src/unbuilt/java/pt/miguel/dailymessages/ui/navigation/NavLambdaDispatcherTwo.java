/*
 * Routes a one-argument call to one of four navigation-host lambdas selected by kind, passing each
 * the captured C_2 value along with the call's argument.
 */
package pt.miguel.dailymessages.ui.navigation;

import C3.c_2;

import U1.C_2;
import U1.G_2;

public final class NavLambdaDispatcherTwo implements c_2 {
    public final int kind;
    public final C_2 arg;

    public NavLambdaDispatcherTwo(final C_2 arg, final int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object f(final Object lhs) {
        // Kind 0 casts the argument to G_2, while kinds 1, 2 and any other value cast it to
        // String. A caller must pass the type its kind expects, or a ClassCastException follows.
        return switch (this.kind) {
            case 0 -> AppNavHostKt$AppNavHost$3$1.access$invoke$lambda$2$lambda$1(
                this.arg, (G_2)lhs);
            case 1 -> AppNavHostKt$AppNavHost$4$1$1$1.access$invoke$lambda$12$lambda$10(
                this.arg, (String)lhs);
            case 2 -> AppNavHostKt$AppNavHost$4$1$1$2.access$onMessageClick$lambda$1(
                this.arg, (String)lhs);
            default -> AppNavHostKt$AppNavHost$4$1$1$3.access$invoke$lambda$20$lambda$19(
                this.arg, (String)lhs);
        };
    }
}
