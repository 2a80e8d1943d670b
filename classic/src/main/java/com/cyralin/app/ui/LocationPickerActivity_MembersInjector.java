/*
 * Static helper that sets the navigator field of a LocationPickerActivity.
 */
package com.cyralin.app.ui;

public final class LocationPickerActivity_MembersInjector {
    public static void injectNavigator(LocationPickerActivity instance, AppNavigator navigator) {
        instance.navigator = navigator;
    }
}
