/*
 * Calls clearErrors on a DiscountViewModel as a coroutine body that finishes in one step and never
 * suspends. invoke builds a fresh copy through create and runs it immediately.
 */
package app.discounts3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DiscountViewModel viewModel;

    public SyncCoroutine(DiscountViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is dropped, and every copy targets the same viewModel.
        return new SyncCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SyncCoroutine coroutine = (SyncCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is not checked, which matches its behaviour of only
        // returning Unit or throwing.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSignletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so clearErrors runs only after a successful
        // resume.
        ResultKt.throwOnFailure(result);
        viewModel.clearErrors();
        return Unit.INSTANCE;
    }
}
