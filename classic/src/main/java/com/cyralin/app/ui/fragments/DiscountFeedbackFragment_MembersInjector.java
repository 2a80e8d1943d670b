/*
 * Sets the feedback fragment's presenter field directly, which works because the field is
 * package-private.
 */
package com.cyralin.app.ui.fragments;

import com.cyralin.app.presenters.DiscountFeedbackPresenter;

public final class DiscountFeedbackFragment_MembersInjector {
    public static void injectPresenter(DiscountFeedbackFragment instance,
            DiscountFeedbackPresenter presenter) {
        instance.presenter = presenter;
    }
}
