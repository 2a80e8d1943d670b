/*
 * Runs as a one-shot coroutine body that reads the current auth event from an AuthViewModel and
 * acts on it, either calling one of two callbacks or navigating to a login route. create copies
 * the four captured values into a fresh instance bound to the given continuation. invoke calls
 * create and then runs invokeSuspend directly, which finishes without suspending and returns Unit.
 */
package app.auth;

import androidx.navigation.NavController;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import app.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class AuthNavigationAction extends SuspendLambda implements Function2 {
    public final AuthViewModel viewModel;
    public final Function0<Unit> onSignedIn;
    public final Function0<Unit> onGuest;
    public final NavController navigator;

    public AuthNavigationAction(AuthViewModel authViewModel, Function0<Unit> callback, Function0<Unit> callback2, NavController navigator, Continuation continuation) {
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
        // The first argument must be a CoroutineScope or the cast throws ClassCastException;
        // create ignores its value, so only the continuation is carried over.
        return ((AuthNavigationAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failed Result, so an exception delivered to this body
        // surfaces before any state is read.
        ResultKt.throwOnFailure(obj);
        // A null value from consume goes straight to the Unit return, with no callback and no
        // navigation.
        AuthState authState = (AuthState) (this.viewModel.getState().consume());
        if (authState != null) {
            // Idle has no case here, so it triggers neither a callback nor navigation. The three
            // route strings are passed through unchanged, with no options or extras.
            switch (authState) {
                case AlreadySignedIn:
                    this.onSignedIn.invoke();
                    break;
                case ContinueAsGuest:
                    this.onGuest.invoke();
                    break;
                case ContinueAsGuestSelectCountry:
                    this.navigator.navigate("login/select_country", null, null);
                    break;
                case GoToSignIn:
                    this.navigator.navigate("login/sign_in", null, null);
                    break;
                case GoToRegistration:
                    this.navigator.navigate("login/register", null, null);
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
