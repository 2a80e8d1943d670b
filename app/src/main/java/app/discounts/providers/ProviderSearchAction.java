/*
 * Coroutine body that starts a provider search with a fixed set of search parameters. The view
 * model and the parameters are captured at construction. Each run forwards exactly those
 * parameters to search and completes with Unit.
 */
package app.discounts.providers;

import kotlinx.coroutines.CoroutineScope;

import cz.mitalor.feature.discounts.domain.model.ProviderSearchParams;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;


public final class ProviderSearchAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProviderViewModel viewModel;
    public final ProviderSearchParams params;

    public ProviderSearchAction(ProviderViewModel providerViewModel, ProviderSearchParams searchParams, Continuation continuation) {
        super(2, continuation);
        viewModel = providerViewModel;
        params = searchParams;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies both captured values, so repeated runs search with the same parameters rather
        // than newer ones.
        return new ProviderSearchAction(viewModel, params, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProviderSearchAction search = (ProviderSearchAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        search.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The run does not suspend itself, and whatever search does is left to the view model.
        viewModel.search(params);
        return Unit.INSTANCE;
    }
}
