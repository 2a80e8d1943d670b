/*
 * Writes RegisterFragment's two injected fields, preferenceHelper and presenter, by direct
 * assignment; it sits in the same package because those fields are package-private.
 */
package com.cyralin.app.ui.fragments;

import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.presenters.RegisterPresenter;

public final class RegisterFragment_MembersInjector {
    public static void injectPreferenceHelper(RegisterFragment instance,
                                              GeneralPreferenceHelper preferenceHelper) {
        instance.preferenceHelper = preferenceHelper;
    }

    public static void injectPresenter(RegisterFragment instance, RegisterPresenter presenter) {
        instance.presenter = presenter;
    }
}
