/*
 * Resumption object for SyncStep.run. It keeps the resumed value in L$0, sets the high bit of
 * label and calls run again with null and itself, so the state for run lives in these two fields.
 */
package app.data;

import app.continuation.Continuation;
import app.coroutines.BaseContinuationImpl;
import app.home.SyncStep;

public final class DebouncedCollectContinuation extends BaseContinuationImpl
{

    public Object L$0;
    public int label;
    public final SyncStep this$0;

    public DebouncedCollectContinuation(SyncStep syncstep, Continuation continuation)
    {
        super(continuation);
        this$0 = syncstep;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        L$0 = obj;
        // Sign bit marks this continuation as being resumed
        label = label | 0x80000000;
        return this$0.run(null, this);
    }
}
