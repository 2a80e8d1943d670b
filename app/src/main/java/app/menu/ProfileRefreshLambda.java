/*
 * Coroutine body that asks the captured profile view model to load its profile each time it runs,
 * then finishes with Unit. create copies the lambda onto a new continuation, and invoke builds
 * that copy and runs it at once.
 */
package app.menu;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ProfileRefreshLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProfileViewModelBase $viewModel;

    public ProfileRefreshLambda(ProfileViewModelBase profileViewModelBase, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = profileViewModelBase;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ProfileRefreshLambda(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ProfileRefreshLambda lambda = (ProfileRefreshLambda)create(scope, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, so loadProfile is not called in that case.
        ResultKt.throwOnFailure(result);
        this.$viewModel.loadProfile();
        return Unit.INSTANCE;
    }
}
