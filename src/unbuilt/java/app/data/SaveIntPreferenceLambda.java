/*
 * Coroutine body that stores one int under PreferenceKeys.unseenActivity in the editor object it
 * is given. The create method makes a copy bound to that editor, and invoke runs that copy at
 * once.
 */
package app.data;

public final class SaveIntPreferenceLambda extends v3.i_2 implements C3.e_2 {
    public Object editor;
    public final int value;

    public SaveIntPreferenceLambda(int value, t3.d_2 $completion) {
        super(2, $completion);
        this.value = value;
    }

    @Override
    public final t3.d_2 create(Object obj, t3.d_2 $completion) {
        SaveIntPreferenceLambda saveIntPreferenceLambda = new SaveIntPreferenceLambda(this.value, $completion);
        // This is the only place editor is set, so invokeSuspend must run on an instance made by
        // create; on the original instance editor is null.
        saveIntPreferenceLambda.editor = obj;
        return saveIntPreferenceLambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        SaveIntPreferenceLambda saveIntPreferenceLambda = (SaveIntPreferenceLambda) create(p1, (t3.d_2) p2);
        app.util.B_2 unit = app.util.B_2.a;
        // Whatever invokeSuspend returns is ignored, and unit is always returned, so the body is
        // treated as finishing without suspending.
        saveIntPreferenceLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        u3.a_2 coroutineSingletons = u3.a_2.COROUTINE_SUSPENDED;
        q3.B_2.s(obj);
        // The editor object is cast to x1.b_2, so the caller of create must pass an object of that
        // type, or this step throws ClassCastException.
        x1.b_2 preferences = (x1.b_2) this.editor;
        x1.e_2 firstKey = PreferenceKeys.currentPhraseId;
        x1.e_2 key = PreferenceKeys.unseenActivity;
        int i = this.value;
        Integer value = new Integer(i);
        preferences.e(key, value);
        return app.util.B_2.a;
    }
}
