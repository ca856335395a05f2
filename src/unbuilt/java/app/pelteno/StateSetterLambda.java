/*
 * Writes a fixed string into a state holder each time b() is invoked, then returns B_2.a. Both
 * variants run the same setValue call, so the variant number only tells instances apart.
 */
package app.pelteno;

import K.e0_2;

import app.util.B_2;

public final class StateSetterLambda implements C3.a_2 {
    public final int variant;
    public final e0_2 state;
    public final String value;

    public StateSetterLambda(String value, e0_2 state, int variant) {
        this.variant = variant;
        this.value = value;
        this.state = state;
    }

    @Override
    public Object b() {
        switch (this.variant) {
            case 0:
                this.state.setValue(this.value);
                return B_2.a;
            default:
                this.state.setValue(this.value);
                return B_2.a;
        }
    }
}
