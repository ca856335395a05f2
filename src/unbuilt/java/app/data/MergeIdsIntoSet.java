/*
 * Adds a batch of ids to the notifiedActivityIds set held in a preferences snapshot, keeping the
 * ids already stored there. create binds a copy carrying the same ids to the snapshot, and invoke
 * runs the merge at once and returns Unit.
 */
package app.data;

import app.collections.CoroutineHelpers;
import app.collections.EmptySet;
import app.collections.ListHelpers;
import app.continuation.Continuation;
import app.coroutines.SuspendFunctionBase;
import app.coroutines2.CoroutineSingletons;
import app.functional.BiFunction;
import app.preferences.PreferenceKey;
import app.preferences.PreferencesSnapshot;
import app.util.Unit;

import java.util.Collection;
import java.util.Set;

public final class MergeIdsIntoSet extends SuspendFunctionBase implements BiFunction
{

    public Object collector;
    /**
     * The ids to add. Duplicates collapse when invokeSuspend turns them into a set.
     */
    public final Collection $ids;

    public MergeIdsIntoSet(Collection collection, Continuation continuation)
    {
        super(2, continuation);
        $ids = collection;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        MergeIdsIntoSet mergeidsintoset = new MergeIdsIntoSet($ids, continuation);
        mergeidsintoset.collector = obj;
        return mergeidsintoset;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        return ((MergeIdsIntoSet)create((PreferencesSnapshot)obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineHelpers.throwOnFailure(obj);
        obj = (PreferencesSnapshot)collector;
        PreferenceKey preferencekey = PreferenceKeys.currentPhraseId;
        PreferenceKey preferencekey1 = PreferenceKeys.notifiedActivityIds;
        // A missing key reads as null and is treated as an empty set, so the first merge stores
        // just the new ids. Example: stored {a, b} merged with ids [b, c, c] gives {a, b, c}.
        Set set = (Set)((PreferencesSnapshot) (obj)).get(preferencekey1);
        ((PreferencesSnapshot) (obj)).set(preferencekey1, CoroutineHelpers.plus(set == null ? EmptySet.INSTANCE : set, (Iterable)ListHelpers.toSet((Iterable)$ids)));
        return Unit.INSTANCE;
    }
}
