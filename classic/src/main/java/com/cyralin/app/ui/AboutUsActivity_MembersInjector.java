/*
 * Writes an injected AboutUsPresenter straight into the activity's presenter field, which
 * createPresenter later returns.
 */
package com.cyralin.app.ui;

import com.cyralin.app.presenters.AboutUsPresenter;

public final class AboutUsActivity_MembersInjector {
    public static void injectPresenter(AboutUsActivity instance, AboutUsPresenter presenter) {
        instance.presenter = presenter;
    }
}
