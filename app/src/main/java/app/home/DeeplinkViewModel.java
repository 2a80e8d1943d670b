/*
 * Contract the home screens use for deeplink state, the logged user type, and dialog, sign-in,
 * registration and session refresh requests. MainViewModel implements it, and RefreshJob calls
 * refreshSession on it.
 */
package app.home;

import androidx.lifecycle.ViewModel;

import cz.mitalor.core.network.domain.model.LoggedUserType;
import cz.mitalor.core.ui.domain.model.DeeplinkEvent;

import kotlin.Pair;

public abstract class DeeplinkViewModel extends ViewModel {
    public abstract DeeplinkEvent getDeeplinkState();

    public abstract LoggedUserType getLoggedUserType();

    public abstract void showDialog();

    public abstract void requestSignIn();

    public abstract void requestRegistration(Pair<String, String> data);

    public abstract void refreshSession();
}
