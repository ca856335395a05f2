/*
 * Writes a captured boolean to the fullSyncPending key of a preferences snapshot. create carries
 * the flag into a copy bound to the snapshot, and invoke runs that copy and returns Unit.
 */
package app.data;

import app.collections.CoroutineHelpers;
import app.continuation.Continuation;
import app.coroutines.SuspendFunctionBase;
import app.coroutines2.CoroutineSingletons;
import app.functional.BiFunction;
import app.preferences.PreferencesSnapshot;
import app.util.Unit;

public final class SetFlagAction extends SuspendFunctionBase implements BiFunction
{

    public Object collector;
    /**
     * Stored exactly as given. false is written as a value, never as a removal of the key.
     */
    public final boolean flag;

    public SetFlagAction(boolean flag1, Continuation continuation)
    {
        super(2, continuation);
        flag = flag1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        SetFlagAction setflagaction = new SetFlagAction(flag, continuation);
        setflagaction.collector = obj;
        return setflagaction;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        return ((SetFlagAction)create((PreferencesSnapshot)obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        // Only fullSyncPending changes. The flag is boxed with Boolean.valueOf before it is
        // written.
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineHelpers.throwOnFailure(obj);
        ((PreferencesSnapshot)collector).set(PreferenceKeys.fullSyncPending, Boolean.valueOf(flag));
        return Unit.INSTANCE;
    }
}
