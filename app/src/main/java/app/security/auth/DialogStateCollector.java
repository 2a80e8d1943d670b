/*
 * A coroutine body run in a CoroutineScope that hands a pending launch request from the auth
 * ViewModel to an ActivityResultLauncher. It reads the ViewModel's launch-state Event and launches
 * with its payload only when tryConsume succeeds. The body never suspends, so one invocation runs
 * to completion and returns Unit. Because the launch is gated on tryConsume, repeated runs, for
 * example on recomposition, do not relaunch an event that was already handled.
 */
package app.security.auth;

import kotlin.Unit;

import app.event.Event;

import app.functions.Function2;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

public final class DialogStateCollector extends SuspendLambda implements Function2 {
    public final ActivityResultLauncher<Object> dialogController;
    public final AuthViewModel viewModel;

    public DialogStateCollector(AuthViewModel authViewModel, ActivityResultLauncher<Object> dialogController, Continuation continuation) {
        super(2, continuation);
        this.viewModel = authViewModel;
        this.dialogController = dialogController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each invocation gets a fresh instance bound to the caller's continuation, carrying the
        // same ViewModel and launcher.
        return new DialogStateCollector(this.viewModel, this.dialogController, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DialogStateCollector lambda = (DialogStateCollector) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The return value of invokeSuspend is discarded, and Unit is returned to the caller.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Event<?> launchState = viewModel.getLaunchState();
        if (launchState.tryConsume()) {
            dialogController.launch(launchState.getPayload());
        }
        return Unit.INSTANCE;
    }
}
