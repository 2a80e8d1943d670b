package app.security.state;

import app.coroutines.Unit;

import app.functions.Callback;

import app.functions.Function2;

import app.support.SharedHelpers;

import continuations.Continuation;

import intrinsics.CoroutineSingletons;

import lambdas.SuspendLambda;

import async.CoroutineScope;

/**
 * Consumes the view model's auth state event and runs the action only when the switch map yields
 * case 1.
 */
public final class IdleStateAction extends SuspendLambda implements Function2 {
    public final Callback action;
    public final SecurityViewModel viewModel;

    public IdleStateAction(SecurityViewModel viewModel, Callback callback, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.action = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The argument is ignored; only the view model and action carry over to the new instance.
        return new IdleStateAction(this.viewModel, this.action, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        IdleStateAction lambda = (IdleStateAction) create((CoroutineScope) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        SharedHelpers.throwIfFailed(result);
        // A null from consume() skips the action entirely.
        SecurityState securityState = (SecurityState) this.viewModel.getAuthState().consume();
        if (securityState != null) {
            // Indexed by ordinal, so only ordinal 1 reaches the action; all others map to 0.
            int index = AuthStateSwitchMap.$SwitchMap$security$SecurityState[securityState.ordinal()];
            if (index == 1) {
                this.action.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
