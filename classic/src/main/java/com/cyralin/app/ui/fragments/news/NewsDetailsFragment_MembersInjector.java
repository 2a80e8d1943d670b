/*
 * Static helper that writes GeneralPreferenceHelper into NewsDetailsFragment's package-visible
 * preferences field.
 */
package com.cyralin.app.ui.fragments.news;

import com.cyralin.app.model.preferences.GeneralPreferenceHelper;

public final class NewsDetailsFragment_MembersInjector {
    public static void injectPreferences(NewsDetailsFragment instance,
            GeneralPreferenceHelper preferences) {
        instance.preferences = preferences;
    }
}
