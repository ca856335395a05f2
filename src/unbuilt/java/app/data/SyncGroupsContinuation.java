/*
 * Resumption object for GroupShareApi.syncGroups. On resume it keeps the value in result, sets
 * label's high bit and re-enters syncGroups with null for both arguments and itself as the
 * continuation. The L$ fields and label are state for syncGroups to read.
 */
package app.data;

import app.coroutines.BaseContinuationImpl;

import java.util.Collection;

public final class SyncGroupsContinuation extends BaseContinuationImpl
{

    public GroupShareApi L$0;
    public String L$1;
    public Collection L$2;
    public Object result;
    public int label;
    public final GroupShareApi owner;

    public SyncGroupsContinuation(GroupShareApi groupshareapi, BaseContinuationImpl basecontinuationimpl)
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
        return owner.syncGroups(null, null, this);
    }
}
