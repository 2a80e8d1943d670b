package app.home;

import app.coroutines.Unit;

import app.functions.Callback;

import app.functions.Function2;

import app.continuations.Continuation;

import app.intrinsics.CoroutineSingletons;

import app.lambdas.SuspendLambda;

import app.support.SharedHelpers;

/**
 * Coroutine body that fires the refresh callback and then asks the view model to refresh its
 * session.
 */
public final class RefreshJob extends SuspendLambda implements Function2 {
    public final Callback onRefresh;
    public final DeeplinkViewModel viewModel;

    public RefreshJob(Callback callback, DeeplinkViewModel deeplinkViewModel, Continuation continuation) {
        super(2, continuation);
        this.onRefresh = callback;
        this.viewModel = deeplinkViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshJob(this.onRefresh, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // This runs a fresh copy to completion synchronously and always returns Unit.
        RefreshJob job = (RefreshJob) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        SharedHelpers.throwIfFailed(obj);
        // Order matters: the callback runs first. If it throws, refreshSession is not called.
        this.onRefresh.invoke();
        this.viewModel.refreshSession();
        return Unit.INSTANCE;
    }
}
