/*
 * Writes a font size into a preferences snapshot only while the snapshot's settingsUpdatedAt still
 * equals the expected value, then records a new timestamp. create copies the captured arguments
 * into a fresh instance bound to the snapshot, invoke casts its arguments and runs that instance,
 * and invokeSuspend performs the edit and returns Unit without suspending.
 */
package app.data;

import app.collections.CoroutineHelpers;
import app.continuation.Continuation;
import app.coroutines.SuspendFunctionBase;
import app.coroutines2.CoroutineSingletons;
import app.functional.BiFunction;
import app.preferences.PreferencesSnapshot;
import app.util.Failure;
import app.util.Unit;

public final class ApplyServerSettingsAction extends SuspendFunctionBase implements BiFunction
{

    /**
     * The snapshot passed to create. invokeSuspend casts it to PreferencesSnapshot.
     */
    public Object collectedValue;
    public final String enumName;
    public final long newId;
    public final long targetId;
    public final PreferenceRepository store;

    public ApplyServerSettingsAction(long l, PreferenceRepository settingsstore, long l2, String s, Continuation continuation)
    {
        super(2, continuation);
        targetId = l;
        store = settingsstore;
        newId = l2;
        enumName = s;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        ApplyServerSettingsAction action = new ApplyServerSettingsAction(targetId, store, newId, enumName, continuation);
        action.collectedValue = obj;
        return action;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        return ((ApplyServerSettingsAction)create((PreferencesSnapshot)obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineHelpers.throwOnFailure(obj);
        PreferencesSnapshot preferencessnapshot = (PreferencesSnapshot)collectedValue;
        // A missing key reads as 0, so with targetId 0 a snapshot that never stored the timestamp
        // still passes the check below.
        obj = (Long)preferencessnapshot.get(PreferenceKeys.settingsUpdatedAt);
        long l = 0L;
        if (obj != null)
        {
            l = ((Long) (obj)).longValue();
        }
        // Only apply when the stored timestamp still matches the expected one
        if (l != targetId)
        {
            return Unit.INSTANCE;
        }
        // An unknown enumName makes valueOf throw. The error is kept as a Failure instead of
        // escaping, and the font-size key is left unchanged.
        try
        {
            obj = FontSize.valueOf(enumName);
        }
        catch (Throwable throwable)
        {
            obj = CoroutineHelpers.createFailure(throwable);
        }
        // When enumName fails to parse, only the font key is skipped. The timestamp below is still
        // advanced to newId.
        if (!(obj instanceof Failure))
        {
            obj = (FontSize)obj;
            preferencessnapshot.set(PreferenceKeys.phraseFontSize, ((FontSize) (obj)).name());
        }
        // Written in both outcomes, so a later action built with the old targetId no longer
        // matches and returns early.
        preferencessnapshot.set(PreferenceKeys.settingsUpdatedAt, Long.valueOf(newId));
        return Unit.INSTANCE;
    }
}
