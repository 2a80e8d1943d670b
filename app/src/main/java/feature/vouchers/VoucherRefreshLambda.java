/*
 * Coroutine body that tells the captured voucher detail view model to reload, then finishes with
 * Unit. create rebinds the same view model to a new continuation, and invoke builds that copy and
 * runs it at once, so each invocation reloads once.
 */
package feature.vouchers;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class VoucherRefreshLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VoucherDetailViewModel $viewModel;

    public VoucherRefreshLambda(VoucherDetailViewModel voucherDetailViewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = voucherDetailViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new VoucherRefreshLambda(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        VoucherRefreshLambda lambda = (VoucherRefreshLambda)create(scope, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before reload, so no reload happens in that case.
        ResultKt.throwOnFailure(result);
        this.$viewModel.reload();
        return Unit.INSTANCE;
    }
}
