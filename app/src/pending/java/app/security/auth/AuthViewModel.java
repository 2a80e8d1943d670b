package app.security.auth;

import androidx.lifecycle.h0_2;

import app.event.Event;

import cz.mitalor.core.ui.domain.model.BasicDialog;
import cz.mitalor.core.ui.domain.model.Dialog;

/**
 * Contract for the authentication screen; the collectors read getLaunchState and call
 * submitPassword, and AuthViewModelImpl supplies the state.
 */
public abstract class AuthViewModel extends h0_2 {
    public abstract BasicDialog getBasicDialog();

    public abstract ConfirmAction getConfirmAction();

    public abstract Dialog getDialog();

    public abstract Event getLaunchState();

    public abstract boolean isAuthInProgress();

    public abstract boolean isProcessing();

    public abstract void onAuthMethodRequested();

    public abstract void onAuthResult(AuthResult authResult);

    public abstract void onHelpClicked();

    public abstract void onPasswordReset();

    public abstract void submitPassword(boolean z);
}
