/*
 * Abstract ViewModel contract for security screens. It exposes an auth-state Event, which
 * IdleStateAction consumes, a lock-event screen state, and operations to show messages, hide
 * dialogs and reset state.
 */
package app.security.state;

import androidx.lifecycle.ViewModel;

import app.event.Event;

public abstract class SecurityViewModel extends ViewModel {
    public abstract Event getAuthState();

    public abstract void resetState();

    public abstract VerifyConsentScreenState getLockEvent();

    public abstract void showErrorMessage(String str);

    public abstract void showInfoMessage(String str);

    public abstract void hideDialog();
}
