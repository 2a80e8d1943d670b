/*
 * Coroutine body that asks the provider view model to load its providers. Each run first checks
 * the resumed value for failure, then calls loadProviders once and finishes with Unit without
 * suspending.
 */
package app.discounts.providers;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;


public final class ProviderLoadAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProviderViewModel viewModel;

    public ProviderLoadAction(ProviderViewModel providerViewModel, Continuation continuation) {
        super(2, continuation);
        viewModel = providerViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each new instance keeps the same view model, so every run loads through that one view
        // model.
        return new ProviderLoadAction(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The result of invokeSuspend is dropped, and callers always get Unit.
        ProviderLoadAction load = (ProviderLoadAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        load.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        viewModel.loadProviders();
        return Unit.INSTANCE;
    }
}
