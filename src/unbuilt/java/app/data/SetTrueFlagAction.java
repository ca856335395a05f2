/*
 * Marks notificationPromptShown as true in a preferences snapshot. There is no captured value, so
 * every run writes TRUE. create binds a new instance to the snapshot, and invoke runs it at once
 * and returns Unit.
 */
package app.data;

import app.collections.CoroutineHelpers;
import app.continuation.Continuation;
import app.coroutines.SuspendFunctionBase;
import app.coroutines2.CoroutineSingletons;
import app.functional.BiFunction;
import app.preferences.PreferenceKey;
import app.preferences.PreferencesSnapshot;
import app.util.Unit;

public final class SetTrueFlagAction extends SuspendFunctionBase
    implements BiFunction
{

    public Object collector;

    /**
     * The caller supplies the arity given to the base class. create always passes 2, matching
     * invoke's two arguments.
     */
    public SetTrueFlagAction(int i, Continuation continuation)
    {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        SetTrueFlagAction settrueflagaction = new SetTrueFlagAction(2, continuation);
        settrueflagaction.collector = obj;
        return settrueflagaction;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        return ((SetTrueFlagAction)create((PreferencesSnapshot)obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineHelpers.throwOnFailure(obj);
        PreferencesSnapshot preferencessnapshot = (PreferencesSnapshot)collector;
        PreferenceKey preferencekey = PreferenceKeys.currentPhraseId;
        // Writing TRUE again leaves the same state, so repeated runs are harmless.
        preferencessnapshot.set(PreferenceKeys.notificationPromptShown, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
