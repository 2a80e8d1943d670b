/*
 * Sets TermsActivity's package-visible presenter field to the given instance, with no checks.
 */
package com.cyralin.app.ui;

import com.cyralin.app.presenters.TermsPresenter;

public final class TermsActivity_MembersInjector {
    public static void injectPresenter(TermsActivity termsActivity, TermsPresenter termsPresenter) {
        termsActivity.presenter = termsPresenter;
    }
}
