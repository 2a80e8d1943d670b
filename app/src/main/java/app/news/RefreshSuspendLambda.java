/*
 * Coroutine body that asks the view model to refresh its data. invoke creates a new instance for
 * the given continuation through create and runs invokeSuspend right away. That body calls
 * refreshData once and returns Unit without suspending.
 */
package app.news;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RefreshSuspendLambda extends SuspendLambda implements Function2 {
    public final HomeViewModel viewModel;

    public RefreshSuspendLambda(HomeViewModel homeViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies only the view model reference, so each launch gets its own instance bound to its
        // own continuation.
        return new RefreshSuspendLambda(this.viewModel, continuation);
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume result is rethrown here, so refreshData is not called.
        ResultKt.throwOnFailure(result);
        this.viewModel.refreshData();
        return Unit.INSTANCE;
    }
}
