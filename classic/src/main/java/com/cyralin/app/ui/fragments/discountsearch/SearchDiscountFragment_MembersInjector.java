/*
 * Writes the presenter straight into SearchDiscountFragment's package-private field; the field is
 * not private for this reason.
 */
package com.cyralin.app.ui.fragments.discountsearch;

import com.cyralin.app.presenters.SearchDiscountPresenter;

public final class SearchDiscountFragment_MembersInjector {
    public static void injectPresenter(SearchDiscountFragment instance,
            SearchDiscountPresenter presenter) {
        instance.presenter = presenter;
    }
}
