/*
 * Removes the current phrase id and text from a preferences snapshot in one call, the same two
 * keys SetIdAndNameAction writes. create binds a new instance to the snapshot, and invoke runs it
 * at once through invokeSuspend, which always returns Unit.
 */
package app.data;

import app.collections.CoroutineHelpers;
import app.continuation.Continuation;
import app.coroutines.SuspendFunctionBase;
import app.coroutines2.CoroutineSingletons;
import app.functional.BiFunction;
import app.preferences.PreferencesSnapshot;
import app.util.Unit;

public final class ClearCurrentPhraseAction extends SuspendFunctionBase implements BiFunction
{

    /**
     * Null until create assigns the snapshot. invokeSuspend casts it to PreferencesSnapshot.
     */
    public Object collector;

    /**
     * The caller supplies the arity given to the base class. create always passes 2, matching
     * invoke's two arguments.
     */
    public ClearCurrentPhraseAction(int i, Continuation continuation)
    {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        ClearCurrentPhraseAction action = new ClearCurrentPhraseAction(2, continuation);
        action.collector = obj;
        return action;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        return ((ClearCurrentPhraseAction)create((PreferencesSnapshot)obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineHelpers.throwOnFailure(obj);
        // Both removals act on the same snapshot in a single run, and neither key is read first.
        obj = (PreferencesSnapshot)collector;
        ((PreferencesSnapshot) (obj)).remove(PreferenceKeys.currentPhraseId);
        ((PreferencesSnapshot) (obj)).remove(PreferenceKeys.currentPhraseText);
        return Unit.INSTANCE;
    }
}
