package app.auth;

import app.util.Pair;
import app.util.Unit;

import coroutines.CoroutineScope;

import results.CoroutineHelpers;

import continuation.Continuation;

import app.coroutines2.CoroutineSingletons;

import lambdas.SuspendLambda;

import functions.Function2;

import intrinsics.Intrinsics;

// Copies the given pair into the auth state.
public final class SaveTokenCoroutine extends SuspendLambda implements Function2 {
    public final Pair $tokenPair;
    public final AuthViewModel this$0;

    public SaveTokenCoroutine(Pair tokenPair, AuthViewModel authViewModel, Continuation continuation) {
        super(2, continuation);
        this.$tokenPair = tokenPair;
        this.this$0 = authViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveTokenCoroutine(this.$tokenPair, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body directly and returns Unit, because the body never suspends.
        SaveTokenCoroutine coroutine = (SaveTokenCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        CoroutineHelpers.throwOnFailure(obj);
        Pair tokenPair = this.$tokenPair;
        // A null pair leaves the state untouched.
        if (tokenPair != null) {
            String str = (String) tokenPair.first;
            Intrinsics.checkNotNullExpressionValue(str, "component1(...)");
            String token = (String) this.$tokenPair.second;
            Intrinsics.checkNotNullParameter(token, "token");
            // Mask 703 leaves bits 6 and 8 clear, so only the seventh argument (null) and the new
            // pair are applied. The false in sixth place is ignored, and the busy flag stays as it
            // was.
            this.this$0.mutableState.updateState(null, AuthUiState.copy((AuthUiState) this.this$0.mutableState.getValue(), null, null, null, null, null, false, null, null, new Pair(str, token), 703));
        }
        return Unit.INSTANCE;
    }
}
