/*
 * Static helpers that write injected dependencies into HomeLocationMapFragment's package-visible
 * fields, one method per field.
 */
package com.cyralin.app.ui.fragments.map;

import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.util.UserLocationComponent;

public final class HomeLocationMapFragment_MembersInjector {
    public static void injectPreferences(HomeLocationMapFragment instance,
            GeneralPreferenceHelper preferences) {
        instance.preferences = preferences;
    }

    /**
     * Assigns the user location component; it is independent of injectPreferences, so the two may
     * run in either order.
     */
    public static void injectLocationComponent(HomeLocationMapFragment instance,
            UserLocationComponent userLocationComponent) {
        instance.userLocationComponent = userLocationComponent;
    }
}
