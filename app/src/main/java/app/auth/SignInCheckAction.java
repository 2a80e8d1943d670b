/*
 * Coroutine body that asks an AuthViewModel whether it is ready and calls onNotReady when it is
 * not. create rebuilds it with the same view model and callback on a new continuation, and invoke
 * runs invokeSuspend at once, which never suspends.
 */
package app.auth;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import app.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SignInCheckAction extends SuspendLambda implements Function2 {
    public final AuthViewModel viewModel;
    public final Function0<Unit> onNotReady;

    public SignInCheckAction(AuthViewModel authViewModel, Function0<Unit> callback, Continuation continuation) {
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
        return ((SignInCheckAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // With SignInViewModel, isReady returns the initialized flag, which its constructor ends
        // by setting false, so onNotReady runs unless that flag is set true later.
        if (!this.viewModel.isReady()) {
            this.onNotReady.invoke();
        }
        return Unit.INSTANCE;
    }
}
