/*
 * A two-argument suspend block that records a font size choice on the editor it is given. invoke
 * binds a fresh copy to that editor through create and runs the copy's body straight away. That
 * body passes the owner's name with phraseFontSize, then the current time with settingsUpdatedAt,
 * and returns the shared unit value.
 */
package app.data;

/**
 * Suspend block that writes the owner's name under phraseFontSize and the current time, in
 * milliseconds, under settingsUpdatedAt.
 */
public final class SetFontSizeAction extends v3.i_2 implements C3.e_2 {
    public Object editor;
    public final FontSize owner;

    public SetFontSizeAction(FontSize fontSize, t3.d_2 $completion) {
        super(2, $completion);
        this.owner = fontSize;
    }

    @Override
    public final t3.d_2 create(Object obj, t3.d_2 $completion) {
        // Each call builds a fresh copy bound to the given editor; invoke runs that copy, never
        // this instance.
        SetFontSizeAction action = new SetFontSizeAction(this.owner, $completion);
        action.editor = obj;
        return action;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        SetFontSizeAction action = (SetFontSizeAction) create(p1, (t3.d_2) p2);
        app.util.B_2 unit = app.util.B_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        u3.a_2 coroutineSingletons = u3.a_2.COROUTINE_SUSPENDED;
        q3.B_2.s(obj);
        // Only create sets editor. On an instance made by the constructor, editor is null and the
        // first call on it throws NullPointerException.
        x1.b_2 preferences = (x1.b_2) this.editor;
        x1.e_2 firstKey = PreferenceKeys.currentPhraseId;
        preferences.e(PreferenceKeys.phraseFontSize, this.owner.name());
        x1.e_2 key = PreferenceKeys.settingsUpdatedAt;
        long currentTimeMillis = System.currentTimeMillis();
        Long value = new Long(currentTimeMillis);
        preferences.e(key, value);
        return app.util.B_2.a;
    }
}
