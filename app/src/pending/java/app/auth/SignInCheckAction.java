package app.auth;

import app.coroutines.Unit;
import app.functions.Callback;
import app.functions.Function2;
import app.support.SharedHelpers;

import continuations.Continuation;
import intrinsics.CoroutineSingletons;
import suspension.SuspendLambda;

import async.CoroutineScope;

/**
 * Coroutine body with two arguments, the scope and the continuation. It runs onNotReady only while
 * the view model is not ready.
 */
public final class SignInCheckAction extends SuspendLambda implements Function2 {
    public final AuthViewModel viewModel;
    public final Callback onNotReady;

    public SignInCheckAction(AuthViewModel authViewModel, Callback callback, Continuation continuation) {
        super(2, continuation);
        this.viewModel = authViewModel;
        this.onNotReady = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SignInCheckAction(this.viewModel, this.onNotReady, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance and runs it with Unit, so runs share no state.
        return ((SignInCheckAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before any work is done.
        SharedHelpers.throwIfFailed(obj);
        // Never suspends, and always returns Unit whether or not the callback ran.
        if (!this.viewModel.isReady()) {
            this.onNotReady.invoke();
        }
        return Unit.INSTANCE;
    }
}
