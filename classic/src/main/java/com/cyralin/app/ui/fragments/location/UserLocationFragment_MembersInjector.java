/*
 * Static helpers that write injected dependencies into UserLocationFragment's package-visible
 * fields, one method per field.
 */
package com.cyralin.app.ui.fragments.location;

import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.util.UserLocationComponent;

public final class UserLocationFragment_MembersInjector {
    public static void injectPreferences(UserLocationFragment instance,
            GeneralPreferenceHelper preferences) {
        instance.preferences = preferences;
    }

    /**
     * The parameter is named locationComponent, but the target field is userLocationComponent.
     */
    public static void injectLocationComponent(UserLocationFragment instance,
            UserLocationComponent locationComponent) {
        instance.userLocationComponent = locationComponent;
    }
}
