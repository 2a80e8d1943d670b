/*
 * Assigns the given presenter to the presenter field of a PrivacyActivity and sets nothing else.
 */
package com.cyralin.app.ui;

import com.cyralin.app.presenters.PrivacyPresenter;

public final class PrivacyActivity_MembersInjector {
    public static void injectPresenter(PrivacyActivity privacyActivity, PrivacyPresenter privacyPresenter) {
        privacyActivity.presenter = privacyPresenter;
    }
}
