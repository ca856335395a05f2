/*
 * Like ResultContinuation, resumes a suspended SyncStep.emit call: the value is stored, label gets
 * its sign bit set, and emit runs again with a null value and this continuation.
 */
package app.home;

import app.coroutines.Continuation;

import app.coroutines.impl.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final SyncStep owner;

    public StateContinuation(SyncStep owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
