/*
 * A coroutine body that consumes the security ViewModel's auth-state Event and runs the given
 * callback only for the one EventState the AuthStateSwitchMap marks with 1. Any other state is
 * consumed and ignored. The body never suspends, so invoke creates a fresh instance, runs it to
 * completion and returns Unit.
 */
package app.security.state;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class IdleStateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0<Unit> action;
    public final SecurityViewModel viewModel;

    public IdleStateAction(SecurityViewModel viewModel, Function0<Unit> callback, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.action = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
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
        ResultKt.throwOnFailure(result);
        // The consumed value is cast to EventState. A null result skips the check entirely.
        EventState securityState = (EventState) this.viewModel.getAuthState().consume();
        if (securityState != null) {
            int index = AuthStateSwitchMap.$SwitchMap$security$SecurityState[securityState.ordinal()];
            // Only a table value of 1 runs the action, which means only the state at ordinal 1.
            if (index == 1) {
                this.action.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
