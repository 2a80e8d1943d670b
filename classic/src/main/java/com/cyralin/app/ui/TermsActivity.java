/*
 * Activity that gets its TermsPresenter injected through the app support component and returns
 * that instance as its presenter.
 */
package com.cyralin.app.ui;

import com.cyralin.app.presenters.TermsPresenter;

import javax.inject.Inject;

public final class TermsActivity extends AppSupportActivity<TermsPresenter> {

    @Inject
    TermsPresenter presenter;

    @Override
    public void inject() {
        // This fills the presenter field, so createPresenter returns null until inject has run.
        createAppSupportComponent().injectTermsActivity(this);
    }

    @Override
    public TermsPresenter createPresenter() {
        return presenter;
    }

}
