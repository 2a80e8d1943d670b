/*
 * Sends a DiscountPressedEvent to the EventTracker for the provider the view model holds. It runs
 * as a coroutine body that finishes in one step and never suspends. create makes a fresh copy
 * bound to a new continuation, invoke runs that copy at once, and invokeSuspend reads the provider
 * state and tracks the event.
 */
package app.discounts3;

import cz.mitalor.core.common.domain.model.DiscountPressedEvent;
import cz.mitalor.feature.discounts.domain.model.ProviderModel;

import app.analytics.EventTracker;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DiscountPressedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EventTracker tracker;

    public final DiscountViewModel viewModel;

    public DiscountPressedCoroutine(DiscountViewModel viewModel, EventTracker tracker, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.tracker = tracker;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is dropped, and the copy shares the same viewModel and tracker.
        return new DiscountPressedCoroutine(viewModel, tracker, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        DiscountPressedCoroutine coroutine = (DiscountPressedCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend here only returns Unit or throws, never the suspend marker, so returning
        // Unit without checking its result is consistent.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSignletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before anything is tracked.
        ResultKt.throwOnFailure(result);
        ProviderModel providerModel = viewModel.getProviderState().getProvider();
        // When getProvider returns null, nothing is tracked and the body still completes with
        // Unit.
        if (providerModel != null) {
            int id = (int) providerModel.getId();
            String name = providerModel.getName();
            // Example: a provider named "A" with id 7 yields DiscountPressedEvent("A", 7), with
            // the name first and the id second.
            tracker.track(new DiscountPressedEvent(name, id));
        }
        return Unit.INSTANCE;
    }
}
