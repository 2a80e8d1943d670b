/*
 * Assigns the given presenter straight to SettingsActivity's package-visible presenter field, with
 * no checks.
 */
package com.cyralin.app.ui;

import com.cyralin.app.presenters.SettingsPresenter;

public final class SettingsActivity_MembersInjector {
    public static void injectPresenter(SettingsActivity settingsActivity, SettingsPresenter settingsPresenter) {
        settingsActivity.presenter = settingsPresenter;
    }
}
