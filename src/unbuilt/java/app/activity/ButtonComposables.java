/*
 * Builds five shared ComposableLambda wrappers once, at class load, each pairing a fixed int key
 * with one of the singleton ActivityLambda or ButtonLambda bodies, so callers reuse the same
 * instances instead of allocating new ones.
 */
package app.activity;

import lambda.ComposableLambda;

public abstract class ButtonComposables {
    public static final ComposableLambda ACCEPT_LAMBDA;
    public static final ComposableLambda ACTIVITY_LAMBDA;
    public static final ComposableLambda REJECT_LAMBDA;
    public static final ComposableLambda SAVE_LAMBDA;
    public static final ComposableLambda UPDATE_LAMBDA;

    static {
        ACTIVITY_LAMBDA = new ComposableLambda(-1716823014, ActivityLambda.ACTIVITY, false);
        UPDATE_LAMBDA = new ComposableLambda(1116030152, ActivityLambda.UPDATE, false);
        ACCEPT_LAMBDA = new ComposableLambda(1606419292, ButtonLambda.ACCEPT, false);
        REJECT_LAMBDA = new ComposableLambda(433061777, ButtonLambda.REJECT, false);
        SAVE_LAMBDA = new ComposableLambda(294573899, ButtonLambda.SAVE, false);
    }
}
