/*
 * Coroutine body that hands the view model's pending search parameters to an apply callback and
 * then calls a dismiss callback. Each run reads the parameters once through consume on the
 * search-params event. When that yields null, neither callback runs.
 */
package app.discounts.providers;

import kotlinx.coroutines.CoroutineScope;

import cz.mitalor.feature.discounts.domain.model.ProviderSearchParams;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


/** Passes the pending search parameters, if any, to the apply callback and then dismisses. */
public final class ApplyFiltersAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProviderViewModel viewModel;
    public final Function1 onApply;
    public final Function0 onDismiss;

    public ApplyFiltersAction(ProviderViewModel providerViewModel, Function1 function1, Function0 callback, Continuation continuation) {
        super(2, continuation);
        viewModel = providerViewModel;
        this.onApply = function1;
        this.onDismiss = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Function1 function1 = onApply;
        Function0 callback = onDismiss;
        // Copies the captured view model and both callbacks, so each new run acts on the same
        // targets.
        return new ApplyFiltersAction(viewModel, function1, callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy bound to the given continuation and runs it. It returns Unit
        // whatever invokeSuspend returned, and the scope argument is only cast, not kept.
        ApplyFiltersAction applyFilters = (ApplyFiltersAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        applyFilters.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ProviderSearchParams searchParams = (ProviderSearchParams) viewModel.getSearchParamsState().consume();
        // Dismiss only runs after a non-null value, so an empty event leaves the screen open and
        // onApply never receives null.
        if (searchParams != null) {
            onApply.invoke(searchParams);
            onDismiss.invoke();
        }
        return Unit.INSTANCE;
    }
}
