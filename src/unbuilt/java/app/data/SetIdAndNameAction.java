/*
 * Captures an id and a name, binds them to a snapshot in create and writes them in invokeSuspend
 * without suspending. invoke is the entry point that does both steps.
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

/**
 * Stores the current phrase id and its text in one edit, so the pair changes together.
 * ClearCurrentPhraseAction removes the same two keys.
 */
public final class SetIdAndNameAction extends SuspendFunctionBase implements BiFunction
{

    public Object collector;
    public final long id;
    /**
     * Written to currentPhraseText, so it carries the phrase's text.
     */
    public final String name;

    public SetIdAndNameAction(long l, String s, Continuation continuation)
    {
        super(2, continuation);
        id = l;
        name = s;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        SetIdAndNameAction setidandnameaction = new SetIdAndNameAction(id, name, continuation);
        setidandnameaction.collector = obj;
        return setidandnameaction;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        return ((SetIdAndNameAction)create((PreferencesSnapshot)obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineHelpers.throwOnFailure(obj);
        PreferencesSnapshot preferencessnapshot = (PreferencesSnapshot)collector;
        PreferenceKey preferencekey = PreferenceKeys.currentPhraseId;
        // The id is stored boxed as a Long, followed by the text. Both go into the snapshot passed
        // to create.
        preferencessnapshot.set(PreferenceKeys.currentPhraseId, Long.valueOf(id));
        preferencessnapshot.set(PreferenceKeys.currentPhraseText, name);
        return Unit.INSTANCE;
    }
}
