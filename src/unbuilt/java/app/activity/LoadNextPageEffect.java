package app.activity;

import K.Y0;

import androidx.lifecycle.L_2;

import app.util.Unit;
import t3.Continuation;
import app.coroutines2.CoroutineSingletons;

/**
 * Coroutine body that asks the view model for the next activity page, but only while nearEnd
 * is true. create makes a fresh instance for each run, with the same view model and flag.
 */
public final class LoadNextPageEffect extends v3.i_2 implements C3.e_2 {

    public final ActivityViewModel viewModel;
    public final Y0 nearEnd;

    public LoadNextPageEffect(ActivityViewModel viewModel, Y0 nearEnd, Continuation $completion) {
        super(2, $completion);
        this.viewModel = viewModel;
        this.nearEnd = nearEnd;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadNextPageEffect(this.viewModel, this.nearEnd, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadNextPageEffect) create((O3.B_2) obj, (Continuation) obj2)).invokeSuspend(app.util.Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        q3.B_2.s(obj);
        if (((Boolean) this.nearEnd.getValue()).booleanValue()) {
            ActivityViewModel viewModel = this.viewModel;
            // Read once into a local so the launched job gets the same page value that was
            // null-checked.
            String next = viewModel.nextPage;
            // only load the next page if there is one and no load is running
            if (next != null && !((ActivityUiState) viewModel.state.getValue()).busy) {
                O3.D_2.v(L_2.i(viewModel), null, null, new LoadActivityPageJob(viewModel, next, null), 3);
            }
        }
        return app.util.Unit.a;
    }
}
