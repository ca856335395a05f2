/*
 * Callback that clears one state holder and sets another to true, with an integer variant choosing
 * how the first is cleared.
 */
package app.message;

import C3.Function0;

import K.MutableState;

import app.util.Unit;

// Local lambda for dialog menu item: close menu and open target dialog.
public final class MenuCloseAction implements Function0 {
    /**
     * Values 0, 1 and 2 clear dismissState through MessageUi.setBooleanState with false; any other
     * value stores null instead.
     */
    public final int variant;
    public final MutableState dismissState;
    public final MutableState targetState;

    public MenuCloseAction(MutableState dismissState, MutableState targetState, int variant) {
        this.variant = variant;
        this.dismissState = dismissState;
        this.targetState = targetState;
    }

    @Override
    public final Object b() {
        // Every branch clears dismissState before setting targetState to TRUE, then returns
        // Unit.a.
        switch (this.variant) {
            case 0: {
            MessageUi.setBooleanState(this.dismissState, false);
            this.targetState.setValue(Boolean.TRUE);
            return Unit.a;
            }
            case 1: {
            MessageUi.setBooleanState(this.dismissState, false);
            this.targetState.setValue(Boolean.TRUE);
            return Unit.a;
            }
            case 2: {
            MessageUi.setBooleanState(this.dismissState, false);
            this.targetState.setValue(Boolean.TRUE);
            return Unit.a;
            }
            default: {
            // For unknown variants, readers of dismissState see null rather than false.
            this.dismissState.setValue(null);
            this.targetState.setValue(Boolean.TRUE);
            return Unit.a;
            }
        }
    }
}
