/*
 * Re-enters SyncStep.execute: invokeSuspend stores the resumed value in result, sets label's top
 * bit, then calls execute(null, this) on the owner.
 */
package app.community.settings;

import app.home.SyncStep;

import t3.d_2;
import v3.c_2;

public final class ContainerContinuation extends c_2 {
    public Object result;
    public int label;
    public final SyncStep owner;

    public ContainerContinuation(SyncStep syncStep, d_2 continuation) {
        super(continuation);
        this.owner = syncStep;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
