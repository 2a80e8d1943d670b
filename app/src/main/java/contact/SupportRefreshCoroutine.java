/*
 * Coroutine body that calls refresh on its SupportViewModel and then finishes. It has no
 * suspension point, so each run completes in a single invokeSuspend call.
 */
package contact;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SupportRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SupportViewModel viewModel;

    public SupportRefreshCoroutine(SupportViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored, and each start copies only the view model into a fresh
        // instance.
        return new SupportRefreshCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // A scope of any type other than CoroutineScope throws ClassCastException before the body
        // runs.
        return ((SupportRefreshCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failed Result, this rethrows it and refresh is not
        // called.
        ResultKt.throwOnFailure(obj);
        this.viewModel.refresh();
        return Unit.INSTANCE;
    }
}
