/*
 * Writes the injected GeneralPreferenceHelper into the activity's preferences field, which
 * onCreate hands to the card-security component.
 */
package com.cyralin.app.ui;

import com.cyralin.app.model.preferences.GeneralPreferenceHelper;

public final class AbstractActivity_MembersInjector {
    public static void injectPreferences(AbstractActivity instance, GeneralPreferenceHelper preferences) {
        instance.preferences = preferences;
    }
}
