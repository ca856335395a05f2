/*
 * Continuation object that keeps resume state for ActivityViewModel.markLatestSeen; on resume it
 * stores the result, sets a bit in label and calls markLatestSeen again with itself.
 */
package app.activity;

import continuation.BaseContinuation;

public final class SuspendStateMachine extends BaseContinuation {
    public Object L$0;
    public Object result;
    public int label;
    public final ActivityViewModel this$0;

    public SuspendStateMachine(ActivityViewModel activityviewmodel, BaseContinuation completion) {
        super(completion);
        this$0 = activityviewmodel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORs in only the top bit, leaving the lower bits untouched.
        label = label | 0x80000000;
        return ActivityViewModel.markLatestSeen(this$0, null, this);
    }
}
