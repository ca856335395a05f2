/*
 * Resumes a suspended SuspendingSwitch.set call by saving the resumed value, setting the sign bit
 * of label, and calling set again with false and this continuation.
 */
package app.home;

import app.coroutines.Continuation;

import app.coroutines.impl.ContinuationImpl;

import app.view.SuspendingSwitch;

public final class SourceContinuation extends ContinuationImpl {

    public SuspendingSwitch source;
    public Object result;
    public int label;
    public final SuspendingSwitch owner;

    public SourceContinuation(SuspendingSwitch owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.set(false, this);
    }
}
