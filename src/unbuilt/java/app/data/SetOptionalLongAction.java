/*
 * Sets or clears the armedTriggerAt key of a preferences snapshot, depending on whether the
 * captured Long is null. create binds a copy carrying the value to the snapshot, and invoke runs
 * it at once and returns Unit.
 */
package app.data;

import app.collections.CoroutineHelpers;
import app.continuation.Continuation;
import app.coroutines.SuspendFunctionBase;
import app.coroutines2.CoroutineSingletons;
import app.functional.BiFunction;
import app.preferences.PreferencesSnapshot;
import app.util.Unit;

public final class SetOptionalLongAction extends SuspendFunctionBase implements BiFunction
{

    public Object collector;
    /**
     * A null value clears the key rather than storing anything, so readers afterwards find it
     * absent.
     */
    public final Long value;

    public SetOptionalLongAction(Long long1, Continuation continuation)
    {
        super(2, continuation);
        value = long1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        SetOptionalLongAction setoptionallongaction = new SetOptionalLongAction(value, continuation);
        setoptionallongaction.collector = obj;
        return setoptionallongaction;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        return ((SetOptionalLongAction)create((PreferencesSnapshot)obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineHelpers.throwOnFailure(obj);
        PreferencesSnapshot preferencessnapshot = (PreferencesSnapshot)collector;
        Long long1 = value;
        // Only null removes the key. Example: a value of 0 is stored as 0, not treated as
        // clearing.
        if (long1 == null)
        {
            preferencessnapshot.remove(PreferenceKeys.armedTriggerAt);
        } else
        {
            preferencessnapshot.set(PreferenceKeys.armedTriggerAt, long1);
        }
        return Unit.INSTANCE;
    }
}
