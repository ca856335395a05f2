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
public final class ShareActionHandler implements C3.c_2 {

    public final int kind;

    public final Object target;

    public ShareActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object f(Object obj) {
        int i = this.kind;
        if (i == 0) {
            String shareId = (String) obj;
            Intrinsics.f(shareId, "it");
            ((MutableState) target).setValue(new AcceptShareAction(shareId));
            return Unit.a;
        }
        if (i == 1) {
            String phraseId = (String) obj;
            Intrinsics.f(phraseId, "it");
            ((MutableState) target).setValue(new SavePhraseAction(phraseId));
            return Unit.a;
        }
        String shareId = (String) obj;
        Intrinsics.f(shareId, "it");
        ActivityViewModel viewModel = (ActivityViewModel) target;
        O3.D_2.v(L_2.i(viewModel), null, null, new RejectShareJob(viewModel, shareId), 3);
        return Unit.a;
    }
}
