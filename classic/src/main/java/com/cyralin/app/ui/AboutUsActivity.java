/*
 * A support screen whose presenter comes from injection. inject fills the presenter field through
 * the app-support component, and createPresenter returns that field, so injection has to run
 * first.
 */
package com.cyralin.app.ui;

import com.cyralin.app.presenters.AboutUsPresenter;

public final class AboutUsActivity extends AppSupportActivity<AboutUsPresenter> {
    AboutUsPresenter presenter;

    @Override
    public void inject() {
        createAppSupportComponent().injectAboutUsActivity(this);
    }

    @Override
    public AboutUsPresenter createPresenter() {
        return this.presenter;
    }
}
