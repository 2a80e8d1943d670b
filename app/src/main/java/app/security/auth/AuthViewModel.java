/*
 * Declares the state the card confirmation screen draws: its dialogs, the pending confirmation and
 * progress. It also declares the handlers the screen calls with the user's choices.
 */
package app.security.auth;

import androidx.lifecycle.ViewModel;

import app.event.Event;

import cz.mitalor.core.ui.domain.model.BasicDialog;
import cz.mitalor.core.ui.domain.model.Dialog;

import org.cyralin.sdk.virtualid.model.LaunchParameters;

/**
 * Contract for the authentication screen; the collectors read getLaunchState and call
 * submitPassword, and AuthViewModelImpl supplies the state.
 */
public abstract class AuthViewModel extends ViewModel {
    public abstract BasicDialog getBasicDialog();

    public abstract ConfirmAction getConfirmAction();

    public abstract Dialog getDialog();

    public abstract Event<LaunchParameters> getLaunchState();

    public abstract boolean isAuthInProgress();

    public abstract boolean isProcessing();

    public abstract void onAuthMethodRequested();

    /**
     * ShowCardContent calls this with Canceled when a confirmation dialog is dismissed and with
     * Failed when the app password or biometrics are refused.
     */
    public abstract void onAuthResult(AuthResult authResult);

    public abstract void onHelpClicked();

    public abstract void onPasswordReset();

    public abstract void submitPassword(boolean z);
}
