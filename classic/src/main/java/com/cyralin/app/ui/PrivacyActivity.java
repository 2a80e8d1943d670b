/*
 * Activity whose presenter comes from injection: inject() has the app support component fill the
 * presenter field, which createPresenter() returns unchanged.
 */
package com.cyralin.app.ui;

import com.cyralin.app.presenters.PrivacyPresenter;

public final class PrivacyActivity extends AppSupportActivity<PrivacyPresenter> {

    PrivacyPresenter presenter;

    @Override
    public PrivacyPresenter createPresenter() {
        return this.presenter;
    }

    @Override
    public void inject() {
        this.createAppSupportComponent().injectPrivacyActivity(this);
    }
}
