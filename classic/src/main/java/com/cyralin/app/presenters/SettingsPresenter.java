/*
 * Lets the view pick, compare and save the authentication method kept in GeneralPreferenceHelper.
 * changeAuthMethod remembers the chosen method and passes the stored and new values to the view.
 * saveAuthMethod then writes the remembered choice, so it relies on changeAuthMethod having run
 * first.
 */
package com.cyralin.app.presenters;

import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.usecase.card.AuthMethod;
import com.cyralin.app.vista.SettingsVista;

public final class SettingsPresenter extends RxPresenter<SettingsVista> {

    private final GeneralPreferenceHelper preferenceHelper;
    private AuthMethod authMethod;

    public SettingsPresenter(GeneralPreferenceHelper preferenceHelper) {
        this.preferenceHelper = preferenceHelper;
    }

    public void setAuthMethod(AuthMethod authMethod) {
        // Only forwards the method to the view; nothing is stored here.
        getView().onMethodPicked(authMethod);
    }

    public AuthMethod getAuthMethod() {
        return preferenceHelper.getAuthMethod();
    }

    public void changeAuthMethod(AuthMethod authMethod) {
        this.authMethod = authMethod;

        AuthMethod current = this.getAuthMethod();
        // With no stored method, the view gets the new choice as both current and new value.
        if (current == AuthMethod.NONE) {
            current = authMethod;
        }

        getView().onMethodChanged(current, authMethod);
    }

    public void saveAuthMethod() {
        // Writes the value from the last changeAuthMethod call, or null if it never ran.
        preferenceHelper.setAuthMethod(authMethod);
    }
}
