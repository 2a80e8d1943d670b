/*
 * Two static setters write the preference helper and the AppNavigator into WalkThroughActivity's
 * package-visible fields. Each touches only its own field, so their order does not matter.
 */
package com.cyralin.app.ui;

import com.cyralin.app.model.preferences.GeneralPreferenceHelper;

public final class WalkThroughActivity_MembersInjector {
    public static void injectPreferenceHelper(WalkThroughActivity walkThroughActivity, GeneralPreferenceHelper generalPreferenceHelper) {
        walkThroughActivity.preferences = generalPreferenceHelper;
    }

    public static void injectNavigator(WalkThroughActivity walkThroughActivity, AppNavigator appNavigator) {
        walkThroughActivity.appNavigator = appNavigator;
    }
}
