/*
 * Runs as a coroutine body that, given a phrase id, starts a separate ShowPhraseAction job in the
 * view model's scope and then finishes straight away. create copies the view model and the id into
 * a new loader bound to the given completion, and invoke runs that copy's body at once.
 */
package app.home;

import app.concurrent.BuildersKt;
import app.concurrent.CoroutineScope;

import app.coroutines.Continuation;

import app.coroutines.impl.SuspendFunctionBase;

import app.coroutines2.CoroutineSingletons;

import app.functional.BiFunction;

import app.result.CoroutineHelpers;

import app.util.Unit;

import androidx.lifecycle.ViewModelKt;

public final class PhraseLoader extends SuspendFunctionBase
        implements BiFunction {

    public final String phraseId;
    public final HomeViewModel viewModel;

    public PhraseLoader(
            HomeViewModel viewModel, String phraseId, Continuation completion) {
        super(2, completion);
        this.phraseId = phraseId;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PhraseLoader(this.viewModel, this.phraseId, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        PhraseLoader loader = (PhraseLoader) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        // The body's return value is discarded; invoke always returns Unit.
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before any work is done.
        CoroutineHelpers.throwOnFailure($result);
        // A null id makes the loader a no-op. The launched job runs on its own, so this body does
        // not wait for the phrase to be shown.
        if (this.phraseId != null) {
            BuildersKt.launch(
                    ViewModelKt.getViewModelScope(this.viewModel),
                    null,
                    null,
                    new ShowPhraseAction(
                            this.viewModel, this.phraseId),
                    3);
        }
        return Unit.INSTANCE;
    }
}
