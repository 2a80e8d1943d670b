/*
 * A coroutine body that turns a pending "show card" tap event into a password submission. When the
 * Event held in the MutableStateFlow can be consumed, it records ShowIsicCardPressedEvent with the
 * tracker and calls the ViewModel's submitPassword with the event's Boolean payload as
 * showExpired. It never suspends, so each invocation finishes within invoke and returns Unit.
 */
package app.security.auth;

import kotlin.Unit;

import app.analytics.EventTracker;

import app.event.Event;

import app.functions.Function2;

import kotlin.ResultKt;

import cz.mitalor.core.common.domain.model.ShowIsicCardPressedEvent;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.CoroutineScope;

public final class IsicCardEventCollector extends SuspendLambda implements Function2 {
    public final MutableStateFlow<Event<Boolean>> eventFlow;
    public final EventTracker tracker;
    public final AuthViewModel viewModel;

    public IsicCardEventCollector(EventTracker eventTracker, AuthViewModel authViewModel, MutableStateFlow<Event<Boolean>> mutableStateFlow, Continuation continuation) {
        super(2, continuation);
        this.tracker = eventTracker;
        this.viewModel = authViewModel;
        this.eventFlow = mutableStateFlow;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new IsicCardEventCollector(this.tracker, this.viewModel, this.eventFlow, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        IsicCardEventCollector lambda = (IsicCardEventCollector) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Tracking happens before submitPassword, so a tap that submitPassword then drops, within
        // one second of the last tap or while processing, is still recorded.
        if (eventFlow.getValue().tryConsume()) {
            tracker.track(ShowIsicCardPressedEvent.INSTANCE);
            // The Boolean payload is unboxed, so a null payload throws a NullPointerException.
            viewModel.submitPassword(eventFlow.getValue().getPayload().booleanValue());
        }
        return Unit.INSTANCE;
    }
}
