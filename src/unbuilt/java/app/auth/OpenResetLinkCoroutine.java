/*
 * When given a non-null pair, builds a new Pair from its first and second strings and stores it in
 * the auth view model's state; a null pair leaves the state unchanged. The body finishes without
 * suspending. invoke creates a fresh instance from the scope and continuation and runs it once.
 */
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
public final class OpenResetLinkCoroutine extends SuspendLambda implements Function2 {
    public final Pair $resetLink;
    public final AuthViewModel this$0;

    public OpenResetLinkCoroutine(Pair resetLink, AuthViewModel authViewModel, Continuation continuation) {
        super(2, continuation);
        this.$resetLink = resetLink;
        this.this$0 = authViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each create returns a new instance that holds the same pair and view model, so every run
        // starts from the same inputs.
        return new OpenResetLinkCoroutine(this.$resetLink, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body directly and returns Unit, discarding the body's own return value.
        OpenResetLinkCoroutine coroutine = (OpenResetLinkCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown before any state is touched.
        CoroutineHelpers.throwOnFailure(obj);
        Pair resetLink = this.$resetLink;
        if (resetLink != null) {
            String uid = (String) resetLink.first;
            // A null first or second element fails these checks, so no state update happens.
            Intrinsics.checkNotNullExpressionValue(uid, "component1(...)");
            String token = (String) this.$resetLink.second;
            Intrinsics.checkNotNullParameter(token, "token");
            // The copy passes false in its sixth slot and the rebuilt pair in its ninth.
            this.this$0.mutableState.updateState(null, AuthUiState.copy((AuthUiState) this.this$0.mutableState.getValue(), null, null, null, null, null, false, null, null, new Pair(uid, token), 703));
        }
        return Unit.INSTANCE;
    }
}
