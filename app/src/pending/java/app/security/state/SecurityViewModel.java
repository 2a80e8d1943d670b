package app.security.state;

import androidx.lifecycle.h0_2;

import app.event.Event;

/**
 * Contract for the security screen; IdleStateAction reads getAuthState and consumes its event.
 */
public abstract class SecurityViewModel extends h0_2 {
    public abstract Event getAuthState();

    public abstract void resetState();

    public abstract VerifyConsentScreenState getLockEvent();

    public abstract void showErrorMessage(String str);

    public abstract void showInfoMessage(String str);
}
