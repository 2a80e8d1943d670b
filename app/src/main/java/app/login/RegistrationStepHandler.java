/*
 * Coroutine body that reads the view model's current registration step once and acts on it by
 * ordinal. Ordinals 1 to 3 navigate to the consent request, consent verification or user creation
 * route, and ordinal 4 runs the completion callback. Any other ordinal, including 0, does nothing.
 * create makes a fresh instance per launch, and invoke runs it straight through without
 * suspending.
 */
package app.login;

import androidx.navigation.NavController;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import app.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import cz.mitalor.feature.login.domain.model.RegistrationStep;

public final class RegistrationStepHandler extends SuspendLambda implements Function2 {
    public final RegistrationViewModel viewModel;
    public final NavController scope;
    public final Function0<Unit> onDone;

    /**
     * Arity 2 matches the scope and continuation arguments that invoke receives.
     */
    public RegistrationStepHandler(RegistrationViewModel registrationViewModel, NavController navigationScope, Function0<Unit> callback, Continuation continuation) {
        super(2, continuation);
        this.viewModel = registrationViewModel;
        scope = navigationScope;
        onDone = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; only the captured view model, controller and callback
        // carry over to the new instance.
        NavController navigationScope = scope;
        Function0<Unit> callback = onDone;
        return new RegistrationStepHandler(viewModel, navigationScope, callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for this call and runs its body immediately with Unit as the
        // resume value.
        return ((RegistrationStepHandler) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failure result, before any step is handled.
        ResultKt.throwOnFailure(obj);
        RegistrationStep currentStep = viewModel.getCurrentStep();
        // cases are the step's ordinal values
        switch (currentStep.ordinal()) {
            case 1:
                scope.navigate("register/request_consent", null, null);
                break;
            case 2:
                // The route string keeps the literal {EMAIL_ID} placeholder; no email value is
                // filled in here.
                scope.navigate("register/verify_consent/?email={EMAIL_ID}", null, null);
                break;
            case 3:
                scope.navigate("register/create_user", null, null);
                break;
            case 4:
                // The last step ends the flow through the callback instead of navigating.
                onDone.invoke();
                break;
            default:
                break;
        }
        // Always returns Unit, so this body never reports suspension.
        return Unit.INSTANCE;
    }
}
