/*
 * Abstract ViewModel contract exposing the auth state event, a readiness flag, guest entry and a
 * sign-in status check.
 */
package app.auth;

import androidx.lifecycle.ViewModel;

import app.event.Event;

public abstract class AuthViewModel extends ViewModel {
    public abstract void continueAsGuest();

    public abstract Event getState();

    public abstract boolean isReady();

    public abstract void checkSignInStatus();
}
