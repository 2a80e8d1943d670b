/*
 * Coroutine body that reads the view model's state once through consume and calls onIdle when the
 * result is ContactUsStatus.Idle. It never suspends, so one invokeSuspend call completes it.
 * create copies both fields into each new run.
 */
package contact;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SupportSubmitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SupportViewModel viewModel;
    /**
     * Invoked inside invokeSuspend, so it runs on whatever dispatcher the coroutine was launched
     * on.
     */
    public final Function0 onIdle;

    public SupportSubmitCoroutine(SupportViewModel viewModel, Function0 onIdle, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.onIdle = onIdle;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SupportSubmitCoroutine(this.viewModel, this.onIdle, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SupportSubmitCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it and consume is never
        // reached.
        ResultKt.throwOnFailure(obj);
        // The cast requires the state to yield ContactUsStatus values. The null check is needed
        // because a Java switch on a null enum throws NullPointerException.
        ContactUsStatus event = (ContactUsStatus) this.viewModel.getState().consume();
        if (event != null) {
            // Only Idle triggers the callback, and every other ContactUsStatus value is ignored.
            switch (event) {
                case Idle:
                    this.onIdle.invoke();
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
