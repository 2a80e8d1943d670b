/*
 * Coroutine body that runs a captured no-argument callback once per invocation and then returns
 * Unit. create copies the lambda with the same callback onto a new continuation, and invoke builds
 * that copy and runs it immediately.
 */
package feature.vouchers;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VoucherInvokeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 $action;

    public VoucherInvokeLambda(Function0 callback, Continuation continuation) {
        super(2, continuation);
        this.$action = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new VoucherInvokeLambda(this.$action, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        VoucherInvokeLambda lambda = (VoucherInvokeLambda)create(scope, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, which skips the callback. An exception thrown
        // by the callback itself propagates out of invokeSuspend.
        ResultKt.throwOnFailure(result);
        this.$action.invoke();
        return Unit.INSTANCE;
    }
}
