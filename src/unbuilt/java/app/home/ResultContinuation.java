/*
 * Resumes a suspended SyncStep.emit call: it saves the resumed value, sets the sign bit of label,
 * and calls emit again with a null value and this continuation.
 */
package app.home;

import app.coroutines.Continuation;

import app.coroutines.impl.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final SyncStep owner;

    public ResultContinuation(SyncStep owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
