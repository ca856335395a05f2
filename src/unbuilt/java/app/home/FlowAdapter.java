/*
 * Wraps a source flow so that collecting it collects the source through a SyncStep built around
 * the caller's collector, with the adapter's kind passed on to that step.
 */
package app.home;

import app.community.settings.SourceFlow;

import app.coroutines.Continuation;

import app.coroutines2.CoroutineSingletons;

import app.flow.Flow;
import app.flow.FlowCollector;

import app.util.Unit;

public final class FlowAdapter implements Flow {

    public final int kind;
    public final SourceFlow flow;

    public FlowAdapter(SourceFlow flow, int kind) {
        this.kind = kind;
        this.flow = flow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result;
        SyncStep step;
        switch (kind) {
            case 0:
                step = new SyncStep(collector, 0);
                result = flow.collect(step, continuation);
                // The suspension marker must pass through unchanged so that the caller suspends
                // too; any other completion value is replaced with Unit.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            // Every kind other than 0 takes this branch, including the 1 that HomeViewModel
            // passes.
            default:
                step = new SyncStep(collector, 1);
                result = flow.collect(step, continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
        }
    }
}
