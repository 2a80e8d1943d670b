/*
 * Sets the injected presenter directly on the fragment's package-private field, which is why it
 * lives in the same package.
 */
package com.cyralin.app.ui.fragments.discountlist;

import com.cyralin.app.presenters.FavoriteDiscountListPresenter;

@SuppressWarnings("WeakerAccess")
public final class FavoriteDiscountListFragment_MembersInjector {

    public static void injectPresenter(FavoriteDiscountListFragment instance, FavoriteDiscountListPresenter presenter) {
        instance.presenter = presenter;
    }
}
