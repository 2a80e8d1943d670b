/*
 * Coroutine body that navigates to a start screen once. On its first run it sets a shared Boolean
 * state to true, then navigates to the given destination with NavigationOptions.DEFAULT, or to
 * Destination.HOME when none was given. Later runs see the flag already set and do nothing. It
 * never suspends and finishes with Unit.
 */
package app.home;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import androidx.navigation.NavController;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.functions.Function2;

public final class InitialNavigationJob extends SuspendLambda implements Function2 {
    public final NavController navigator;
    public final Destination startDestination;
    /**
     * Shared flag that is true once the first destination has been set. It lives outside this
     * object, so it persists across fresh copies made by create.
     */
    public final MutableState<Boolean> uiState$delegate;

    public InitialNavigationJob(MutableState<Boolean> mutableState2, NavController navigationController, Destination homeDestination, Continuation continuation) {
        super(2, continuation);
        this.uiState$delegate = mutableState2;
        this.navigator = navigationController;
        this.startDestination = homeDestination;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the three captured values into a new instance bound to the given continuation.
        // The first argument is ignored.
        return new InitialNavigationJob(this.uiState$delegate, this.navigator, this.startDestination, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy through create and runs its body at once. The Unit passed in acts as
        // a successful resume value.
        InitialNavigationJob job = (InitialNavigationJob) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean isFirstDestinationSet;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the body was resumed with a failure result, before the flag or the navigator
        // is touched.
        ResultKt.throwOnFailure(obj);
        isFirstDestinationSet = (Boolean) this.uiState$delegate.getValue();
        if (!isFirstDestinationSet) {
            // The flag is set before navigating, so a navigate call that throws is not retried by
            // a later run.
            this.uiState$delegate.setValue(Boolean.TRUE);
            Destination startDestination = this.startDestination;
            // A null start destination falls back to HOME.
            if (startDestination == null) {
                startDestination = Destination.HOME;
            }
            this.navigator.navigate(startDestination.getRoute(), NavigationOptions.DEFAULT);
        }
        return Unit.INSTANCE;
    }
}
