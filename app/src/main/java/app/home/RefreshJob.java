/*
 * Coroutine body that runs a refresh callback and then asks a DeeplinkViewModel to refresh its
 * session. It never suspends, and it finishes with Unit each time it runs.
 */
package app.home;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class RefreshJob extends SuspendLambda implements Function2 {
    public final Function0<Unit> onRefresh;
    public final DeeplinkViewModel viewModel;

    public RefreshJob(Function0<Unit> callback, DeeplinkViewModel deeplinkViewModel, Continuation continuation) {
        super(2, continuation);
        this.onRefresh = callback;
        this.viewModel = deeplinkViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each copy keeps the same callback and view model and binds only a new continuation.
        return new RefreshJob(this.onRefresh, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body of a fresh copy at once. The Unit argument stands as a successful resume.
        RefreshJob job = (RefreshJob) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The callback runs first, so it sees state from before refreshSession. With
        // MainViewModel, refreshSession launches nothing while an earlier refresh job is still
        // active.
        this.onRefresh.invoke();
        this.viewModel.refreshSession();
        return Unit.INSTANCE;
    }
}
