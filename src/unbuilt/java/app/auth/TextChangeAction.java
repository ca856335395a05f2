/*
 * Defers a text submission: invoking it with no arguments reads the current String from state and
 * passes it to the stored callback, unchanged when caseIndex is 0 and trimmed of surrounding
 * whitespace for any other index.
 */
package app.auth;

import C3.Function0;
import C3.Function1;

import K.MutableState;

import L3.StringsKt;

import app.util.Unit;

public final class TextChangeAction implements Function0 {
    public final int caseIndex;
    public final Function1 onValueChange;
    public final MutableState state;

    public TextChangeAction(Function1 consumer, MutableState mutableState, int i) {
        this.caseIndex = i;
        this.onValueChange = consumer;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                this.onValueChange.invoke((String) this.state.getValue());
                return Unit.INSTANCE;
            default:
                this.onValueChange.invoke(StringsKt.trim((String) this.state.getValue()).toString());
                return Unit.INSTANCE;
        }
    }
}
