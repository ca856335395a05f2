package app.activity;

import K.MutableState;

import androidx.lifecycle.L_2;

import D3.Intrinsics;
import app.util.Unit;

/**
 * One-argument handler picked by kind: 0 stores an UpdateText and 1 a ClearText into the target
 * state, and any other kind starts UpdateShareStatusJob on the view model with the given text.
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
            ((MutableState) target).setValue(new UpdateText(text));
            return Unit.a;
        }
        if (i == 1) {
            String confirmation = (String) obj;
            Intrinsics.f(confirmation, "it");
            ((MutableState) target).setValue(new ClearText(confirmation));
            return Unit.a;
        }
        String text2 = (String) obj;
        Intrinsics.f(text2, "it");
        ActivityViewModel viewModel = (ActivityViewModel) target;
        O3.D_2.v(L_2.i(viewModel), null, null, new UpdateShareStatusJob(viewModel, text2, null), 3);
        return Unit.a;
    }
}
