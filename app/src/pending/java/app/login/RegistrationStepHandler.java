package app.login;

import app.coroutines.CoroutineScope;
import app.coroutines.Continuation;
import app.coroutines.Unit;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.internal.SuspendLambda;
import app.functions.Callback;
import app.functions.Function2;
import app.navigation3.NavigationHelper;
import app.navigation3.NavigationScope;
import app.support.SharedHelpers;

import cz.mitalor.feature.login.domain.model.RegistrationStep;

/**
 * Routes on the view model's current step. Ordinals 1 to 3 each navigate to a registration route,
 * ordinal 4 calls onDone, and every other step does nothing.
 */
public final class RegistrationStepHandler extends SuspendLambda implements Function2 {
    public final RegistrationViewModel viewModel;
    public final NavigationScope scope;
    public final Callback onDone;

    public RegistrationStepHandler(RegistrationViewModel registrationViewModel, NavigationScope navigationScope, Callback callback, Continuation continuation) {
        super(2, continuation);
        this.viewModel = registrationViewModel;
        scope = navigationScope;
        onDone = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NavigationScope navigationScope = scope;
        Callback callback = onDone;
        return new RegistrationStepHandler(viewModel, navigationScope, callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh handler through create, so every run gets its own
        // continuation.
        return ((RegistrationStepHandler) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        SharedHelpers.throwIfFailed(obj);
        RegistrationStep currentStep = viewModel.getCurrentStep();
        // cases are the step's ordinal values
        switch (currentStep.ordinal()) {
            case 1:
                NavigationHelper.navigate(scope, "register/request_consent", null, 6);
                break;
            case 2:
                // The EMAIL_ID query name must match the nullable argument declared in
                // EmailIdParams and EmailIdQuery.
                NavigationHelper.navigate(scope, "register/verify_consent/?email={EMAIL_ID}", null, 6);
                break;
            case 3:
                NavigationHelper.navigate(scope, "register/create_user", null, 6);
                break;
            case 4:
                onDone.invoke();
                break;
            // Ordinal 0 and any ordinal above 4 take no action.
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
