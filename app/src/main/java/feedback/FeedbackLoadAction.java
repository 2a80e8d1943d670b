/*
 * Coroutine body that, when run, calls loadFeedback on the view model it holds and completes with
 * Unit. invoke builds a fresh copy bound to the given continuation, runs it at once and returns
 * Unit itself.
 */
package feedback;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FeedbackLoadAction extends SuspendLambda implements Function2 {
    public final FeedbackViewModel viewModel;

    public FeedbackLoadAction(FeedbackViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FeedbackLoadAction(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FeedbackLoadAction action = (FeedbackLoadAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows when the incoming result holds a failure, so loadFeedback runs
        // only after a successful start.
        ResultKt.throwOnFailure(obj);
        viewModel.loadFeedback();
        return Unit.INSTANCE;
    }
}
