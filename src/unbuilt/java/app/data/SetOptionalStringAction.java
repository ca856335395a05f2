/*
 * Sets or clears the lastSyncedAt key of a preferences snapshot, depending on whether the captured
 * String is null. create binds a copy carrying the value to the snapshot, and invoke runs it
 * immediately and returns Unit.
 */
package app.data;

import app.collections.CoroutineHelpers;
import app.continuation.Continuation;
import app.coroutines.SuspendFunctionBase;
import app.coroutines2.CoroutineSingletons;
import app.functional.BiFunction;
import app.preferences.PreferencesSnapshot;
import app.util.Unit;

public final class SetOptionalStringAction extends SuspendFunctionBase implements BiFunction
{

    public Object collector;
    /**
     * A null value removes lastSyncedAt, and any non-null string is stored unchanged.
     */
    public final String value;

    public SetOptionalStringAction(String s, Continuation continuation)
    {
        super(2, continuation);
        value = s;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        SetOptionalStringAction setoptionalstringaction = new SetOptionalStringAction(value, continuation);
        setoptionalstringaction.collector = obj;
        return setoptionalstringaction;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        return ((SetOptionalStringAction)create((PreferencesSnapshot)obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineHelpers.throwOnFailure(obj);
        PreferencesSnapshot preferencessnapshot = (PreferencesSnapshot)collector;
        String s = value;
        // Only null takes the removal branch. Every non-null string, whatever its content, goes to
        // set.
        if (s == null)
        {
            preferencessnapshot.remove(PreferenceKeys.lastSyncedAt);
        } else
        {
            preferencessnapshot.set(PreferenceKeys.lastSyncedAt, s);
        }
        return Unit.INSTANCE;
    }
}
