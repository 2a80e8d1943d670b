package app.auth;

import app.coroutines.Unit;
import app.functions.Callback;
import app.functions.Function2;
import app.navigation.NavigationHelpers;
import app.navigation.Navigator;
import app.support.SharedHelpers;

import continuations.Continuation;
import intrinsics.CoroutineSingletons;
import suspension.SuspendLambda;

import async.CoroutineScope;

/**
 * Coroutine body that acts on the current AuthState event each time it runs.
 */
public final class AuthNavigationAction extends SuspendLambda implements Function2 {
    public final AuthViewModel viewModel;
    public final Callback onSignedIn;
    public final Callback onGuest;
    public final Navigator navigator;

    public AuthNavigationAction(AuthViewModel authViewModel, Callback callback, Callback callback2, Navigator navigator, Continuation continuation) {
        super(2, continuation);
        this.viewModel = authViewModel;
        this.onSignedIn = callback;
        this.onGuest = callback2;
        this.navigator = navigator;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AuthNavigationAction(this.viewModel, this.onSignedIn, this.onGuest, this.navigator, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance holding the same view model, callbacks and navigator, then runs
        // it with Unit.
        return ((AuthNavigationAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before the state is read.
        SharedHelpers.throwIfFailed(obj);
        // When consume() returns null, the run ends without calling back or navigating.
        AuthState authState = (AuthState) (this.viewModel.getState().consume());
        if (authState != null) {
            // Idle has no case here, so it triggers neither a callback nor navigation. The three
            // route strings are passed through unchanged, each with null and 6.
            switch (authState) {
                case AlreadySignedIn:
                    this.onSignedIn.invoke();
                    break;
                case ContinueAsGuest:
                    this.onGuest.invoke();
                    break;
                case ContinueAsGuestSelectCountry:
                    NavigationHelpers.navigate(this.navigator, "login/select_country", null, 6);
                    break;
                case GoToSignIn:
                    NavigationHelpers.navigate(this.navigator, "login/sign_in", null, 6);
                    break;
                case GoToRegistration:
                    NavigationHelpers.navigate(this.navigator, "login/register", null, 6);
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
