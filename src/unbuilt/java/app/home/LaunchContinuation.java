/*
 * Resumes a StepRunner's suspended handle call. The resumed value is stored and the sign bit of
 * label is set. handle is then entered again with null as its first argument and this
 * continuation.
 */
package app.home;

import app.coroutines.Continuation;

import app.coroutines.impl.ContinuationImpl;

import app.steps.StepRunner;

public final class LaunchContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final StepRunner owner;

    public LaunchContinuation(StepRunner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(null, this);
    }
}
