/*
 * Resumption object for GroupShareApi.syncSchedules. On resume it saves the value in result, sets
 * the high bit of label and re-enters syncSchedules with two nulls and itself. Its fields hold
 * state for that method.
 */
package app.data;

import app.coroutines.BaseContinuationImpl;

public final class SyncSchedulesContinuation extends BaseContinuationImpl
{

    public Object L$0;
    public String L$1;
    public String L$2;
    public Object result;
    public int label;
    public final GroupShareApi owner;

    public SyncSchedulesContinuation(GroupShareApi groupshareapi, BaseContinuationImpl basecontinuationimpl)
    {
        super(basecontinuationimpl);
        owner = groupshareapi;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        // Sign bit marks this continuation as being resumed
        label = label | 0x80000000;
        return owner.syncSchedules(null, null, this);
    }
}
