package app.activity;

import K.MutableState;

import androidx.lifecycle.L_2;

import D3.Intrinsics;
import app.util.Unit;

/**
 * One-argument handler picked by kind: 0 stores an AcceptShareAction and 1 a SavePhraseAction
 * into the target state, and any other kind starts RejectShareJob on the view model with the
 * given id.
 * target must be a MutableState for kinds 0 and 1 and an ActivityViewModel otherwise.
 */
public final class TextInputHandler implements C3.c_2 {

    public final int kind;

    public final Object target;

    public TextInputHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object f(Object obj) {
        int i = this.kind;
        if (i == 0) {
            String text = (String) obj;
            Intrinsics.f(text, "it");
            ((MutableState) target).setValue(new AcceptShareAction(text));
            return Unit.a;
        }
        if (i == 1) {
            String confirmation = (String) obj;
            Intrinsics.f(confirmation, "it");
            ((MutableState) target).setValue(new SavePhraseAction(confirmation));
            return Unit.a;
        }
        String text2 = (String) obj;
        Intrinsics.f(text2, "it");
        ActivityViewModel viewModel = (ActivityViewModel) target;
        O3.D_2.v(L_2.i(viewModel), null, null, new RejectShareJob(viewModel, text2), 3);
        return Unit.a;
    }
}
