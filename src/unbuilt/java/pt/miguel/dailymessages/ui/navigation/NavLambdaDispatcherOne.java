/*
 * Routes a one-argument call to one of three navigation-host lambdas selected by kind, casting the
 * argument to G_2.
 */
package pt.miguel.dailymessages.ui.navigation;

import C3.c_2;

import U1.G_2;

public final class NavLambdaDispatcherOne implements c_2 {
    public final int kind;

    public NavLambdaDispatcherOne(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object f(final Object lhs) {
        return switch (this.kind) {
            case 0 -> AppNavHostKt$AppNavHost$2$1.access$invoke$lambda$0((G_2)lhs);
            case 1 -> AppNavHostKt$AppNavHost$2$1.access$invoke$lambda$1((G_2)lhs);
            // Any kind other than 0 or 1 reaches this lambda.
            default -> AppNavHostKt$AppNavHost$4$1$1$1.access$invoke$lambda$9((G_2)lhs);
        };
    }
}
