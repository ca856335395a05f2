/*
 * Checks once, inside a coroutine, whether the message screen state held in a shared MutableState
 * has its leaving flag set, and calls onBack if so. invoke makes a copy through create and runs
 * that copy's body at once. The body reads the state a single time, so a flag set after the run is
 * not seen by that run.
 */
package app.message;

import app.continuation.Continuation;
import app.coroutines.CoroutineScope;
import app.coroutines2.CoroutineSingletons;
import app.functional.BiFunction;
import app.functional.ResultSupplier;
import app.runtime.MutableState;
import app.stdlib.CoroutineHelpers;
import app.suspend.SuspendFunctionBase;
import app.util.Unit;

import java.time.format.DateTimeFormatter;

/**
 * Coroutine body that calls onBack once when the state's leaving flag is set.
 */
public final class ExitWhenLeaving extends SuspendFunctionBase implements BiFunction {
    public final ResultSupplier onBack;
    public final MutableState $uiState$delegate;

    public ExitWhenLeaving(ResultSupplier resultSupplier, MutableState mutableState, Continuation continuation) {
        // Arity 2 matches invoke(scope, continuation).
        super(2, continuation);
        this.onBack = resultSupplier;
        this.$uiState$delegate = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState mutableState = this.$uiState$delegate;
        // create ignores obj, so the scope passed by invoke is never stored; every copy shares the
        // same onBack and state objects.
        return new ExitWhenLeaving(this.onBack, mutableState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance with the given continuation and runs its body at once.
        // The body never suspends, so Unit is returned directly.
        ExitWhenLeaving action = (ExitWhenLeaving) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the state is read.
        CoroutineHelpers.throwOnFailure(obj);
        DateTimeFormatter dateFormatter = MessageUi.dateFormat;
        // The state held in $uiState$delegate must contain a MessageUiState; any other value
        // throws ClassCastException.
        if (((MessageUiState) this.$uiState$delegate.getValue()).leaving) {
            // The value onBack returns is discarded, and onBack runs on whatever thread executes
            // this body.
            this.onBack.invoke();
        }
        // Unit is returned whether or not onBack ran.
        return Unit.INSTANCE;
    }
}
