/*
 * Sets the discount details fragment's presenter field directly, which works because the field is
 * package-private.
 */
package com.cyralin.app.ui.fragments;

import com.cyralin.app.presenters.DiscountDetailsPresenter;

public final class DiscountDetailsFragment_MembersInjector {
    public static void injectPresenter(DiscountDetailsFragment instance,
            DiscountDetailsPresenter presenter) {
        instance.presenter = presenter;
    }
}
