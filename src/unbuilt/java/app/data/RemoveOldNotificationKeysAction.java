/*
 * Deletes the notificationTimes and notificationGroupUuids keys from a preferences snapshot in a
 * single run and leaves every other key as it is. create binds a new instance to the snapshot, and
 * invoke runs the removal at once.
 */
package app.data;

import app.collections.CoroutineHelpers;
import app.continuation.Continuation;
import app.coroutines.SuspendFunctionBase;
import app.coroutines2.CoroutineSingletons;
import app.functional.BiFunction;
import app.preferences.PreferencesSnapshot;
import app.util.Unit;

public final class RemoveOldNotificationKeysAction extends SuspendFunctionBase implements BiFunction
{

    /**
     * Set by create. invokeSuspend casts it to PreferencesSnapshot.
     */
    public Object collector;

    public RemoveOldNotificationKeysAction(int i, Continuation continuation)
    {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        RemoveOldNotificationKeysAction action = new RemoveOldNotificationKeysAction(2, continuation);
        action.collector = obj;
        return action;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        return ((RemoveOldNotificationKeysAction)create((PreferencesSnapshot)obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineHelpers.throwOnFailure(obj);
        // Both keys are removed whatever they hold, and nothing is read from the snapshot first.
        obj = (PreferencesSnapshot)collector;
        ((PreferencesSnapshot) (obj)).remove(PreferenceKeys.notificationTimes);
        ((PreferencesSnapshot) (obj)).remove(PreferenceKeys.notificationGroupUuids);
        return Unit.INSTANCE;
    }
}
