/*
 * Abstract view model offering sign-in and registration request actions.
 */
package app.auth2;

import androidx.lifecycle.ViewModel;

public abstract class AuthViewModel extends ViewModel {
    public abstract void requestSignIn();
    public abstract void requestRegistration();
}
