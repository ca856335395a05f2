/*
 * Coroutine body that schedules background sync. invoke builds a fresh copy bound to the given
 * continuation and runs invokeSuspend on it once. invokeSuspend applies throwOnFailure to the
 * incoming value and then calls SyncScheduler.schedule with the stored context and false. No step
 * suspends, so invoke returns Unit when it completes.
 */
package app.activity;

import android.content.Context;

import app.coroutines2.CoroutineSingletons;
import app.functional.BiFunction;
import app.sync.SyncScheduler;
import app.util.Unit;

import coroutines.CoroutineScope;

import pt.miguel.dailymessages.sync.SyncWorker;

import collections.CoroutineHelpers;

import continuations.Continuation;

import suspend.SuspendFunctionBase;

public final class SyncStartCoroutine extends SuspendFunctionBase implements BiFunction {
    public final Context context;

    public SyncStartCoroutine(final Context context, final Continuation continuation) {
        // 2 is the arity handed to the base class, matching the two arguments of invoke.
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        // The scope argument is ignored; only the context moves into the new instance.
        return new SyncStartCoroutine(this.context, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        // Each invoke works on a new instance from create, so this instance itself is never run.
        final SyncStartCoroutine coroutine = (SyncStartCoroutine) this.create((CoroutineScope) o, (Continuation) o1);
        final Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineHelpers.throwOnFailure(o);
        SyncWorker.Companion.getClass();
        // Scheduling is the only effect; the false flag is passed through to
        // SyncScheduler.schedule unchanged.
        SyncScheduler.schedule(this.context, false);
        return Unit.INSTANCE;
    }
}
