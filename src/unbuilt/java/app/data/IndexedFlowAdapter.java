/*
 * Wraps an upstream Flow so that collecting it sends every value through a SyncStep built around
 * the downstream collector. index0, fixed at construction, picks the SyncStep mode. Each branch
 * collects the upstream with its wrapper and turns a finished result into Unit. The suspended
 * marker is passed back unchanged, so the caller can tell the collection is still pending.
 */
package app.data;

import app.continuation.Continuation;
import app.coroutines2.CoroutineSingletons;
import app.flow.Flow;
import app.flow.FlowCollector;
import app.home.SyncStep;
import app.util.Unit;

public final class IndexedFlowAdapter
    implements Flow
{

    /**
     * Indexes 0 to 5 map in order to modes 4 to 9; for example, index0 3 gives mode 7. Any other
     * value uses mode 11.
     */
    public final int index0;
    /**
     * The upstream flow. Each call to collect builds a new SyncStep around the given collector
     * before collecting it.
     */
    public final Flow this$0;

    @Override
    public final Object collect(FlowCollector flowcollector, Continuation continuation)
    {
        Object obj;
        int i = index0;
        // Each index wraps the collector in a different SyncStep mode
        switch (i) {
        case 0:
            flowcollector = new SyncStep(flowcollector, 4);
            obj = this$0.collect(flowcollector, continuation);
            // Only COROUTINE_SUSPENDED is returned as is. Any other result from the upstream
            // collect is replaced by Unit.
            if (obj != CoroutineSingletons.COROUTINE_SUSPENDED)
            {
                obj = Unit.INSTANCE;
            }
            return obj;

        case 1:
            flowcollector = new SyncStep(flowcollector, 5);
            obj = this$0.collect(flowcollector, continuation);
            if (obj != CoroutineSingletons.COROUTINE_SUSPENDED)
            {
                obj = Unit.INSTANCE;
            }
            return obj;

        case 2:
            flowcollector = new SyncStep(flowcollector, 6);
            obj = this$0.collect(flowcollector, continuation);
            if (obj != CoroutineSingletons.COROUTINE_SUSPENDED)
            {
                obj = Unit.INSTANCE;
            }
            return obj;

        case 3:
            flowcollector = new SyncStep(flowcollector, 7);
            obj = this$0.collect(flowcollector, continuation);
            if (obj != CoroutineSingletons.COROUTINE_SUSPENDED)
            {
                obj = Unit.INSTANCE;
            }
            return obj;

        case 4:
            flowcollector = new SyncStep(flowcollector, 8);
            obj = this$0.collect(flowcollector, continuation);
            if (obj != CoroutineSingletons.COROUTINE_SUSPENDED)
            {
                obj = Unit.INSTANCE;
            }
            return obj;

        case 5:
            flowcollector = new SyncStep(flowcollector, 9);
            obj = this$0.collect(flowcollector, continuation);
            if (obj != CoroutineSingletons.COROUTINE_SUSPENDED)
            {
                obj = Unit.INSTANCE;
            }
            return obj;
        }
        // Reached for every index0 outside 0 to 5, such as 6 or -1, which all collect through mode
        // 11.
        flowcollector = new SyncStep(flowcollector, 11);
        obj = this$0.collect(flowcollector, continuation);
        if (obj != CoroutineSingletons.COROUTINE_SUSPENDED)
        {
            obj = Unit.INSTANCE;
        }
        return obj;
    }

    /**
     * Any int is accepted here. Values with no case of their own take the mode-11 path in collect.
     */
    public IndexedFlowAdapter(Flow flow, int i)
    {
        super();
        index0 = i;
        this$0 = flow;
    }
}
