/*
 * Acts as a click handler whose b() action is picked by caseIndex. Case 0 returns K.e_2.M applied
 * to the state's String. Cases 3 and 4 call SettingsScreen.setFlag with true and false. Cases 1, 2
 * and 5 to 9 set the state to false, and 10, 11 and every other index set it to true. All cases
 * but 0 return app.util.B_2.a.
 */
package app.community.settings;

import K.Y_2;
import K.e0_2;

import app.settings.SettingsScreen;

public final class SheetClickHandler implements C3.a_2 {
    public final int caseIndex;
    public final e0_2 state;

    /**
     * Argument order is state then caseIndex, the reverse of field order.
     */
    public SheetClickHandler(e0_2 state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override
    public final Object b() {
        switch (caseIndex) {
            case 0:
                // Only this case casts the value to String, so it needs a String-valued state; a
                // Boolean state here would fail the cast.
                return K.e_2.M((String) state.getValue(), Y_2.k);
            case 1:
                state.setValue(Boolean.FALSE);
                return app.util.B_2.a;
            case 2:
                state.setValue(Boolean.FALSE);
                return app.util.B_2.a;
            case 3:
                SettingsScreen.setFlag(state, true);
                return app.util.B_2.a;
            case 4:
                SettingsScreen.setFlag(state, false);
                return app.util.B_2.a;
            case 5:
                state.setValue(Boolean.FALSE);
                return app.util.B_2.a;
            case 6:
                state.setValue(Boolean.FALSE);
                return app.util.B_2.a;
            case 7:
                state.setValue(Boolean.FALSE);
                return app.util.B_2.a;
            case 8:
                state.setValue(Boolean.FALSE);
                return app.util.B_2.a;
            case 9:
                state.setValue(Boolean.FALSE);
                return app.util.B_2.a;
            case 10:
                {
                    Boolean value = Boolean.TRUE;
                    state.setValue(value);
                    return app.util.B_2.a;
                }
            case 11:
                {
                    Boolean value = Boolean.TRUE;
                    state.setValue(value);
                    return app.util.B_2.a;
                }
            default:
                {
                    Boolean value = Boolean.TRUE;
                    state.setValue(value);
                    return app.util.B_2.a;
                }
        }
    }
}
