/*
 * Static helper that writes a DiscountMapPresenter into the fragment's package-visible presenter
 * field.
 */
package com.cyralin.app.ui.fragments.map;

import com.cyralin.app.presenters.DiscountMapPresenter;

public final class DiscountMapFragment_MembersInjector {
    public static void injectPresenter(DiscountMapFragment instance,
            DiscountMapPresenter presenter) {
        instance.presenter = presenter;
    }
}
