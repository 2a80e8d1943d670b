package app.auth2;

import androidx.lifecycle.h0_2;

/**
 * Subclasses decide how sign-in and registration requests are carried out.
 */
public abstract class AuthViewModel extends h0_2 {
    public abstract void requestSignIn();
    public abstract void requestRegistration();
}
