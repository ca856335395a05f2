/*
 * Resumable frame owned by a SyncStep that carries a resume result and a state int back into it.
 */
package app.data;

import app.home.SyncStep;

public final class GroupItemContinuation extends v3.c_2 {
    public Object result;
    public int state;
    public final SyncStep owner;

    public GroupItemContinuation(SyncStep syncStep, t3.d_2 continuation) {
        super(continuation);
        this.owner = syncStep;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit and keeps the lower bits, so a state of 2 becomes 0x80000002 before
        // owner.c is re-entered with this object.
        this.state |= Integer.MIN_VALUE;
        return this.owner.c(null, this);
    }
}
