/*
 * Writes the presenter straight into SimpleDiscountListFragment's package-visible field, with no
 * null check.
 */
package com.cyralin.app.ui.fragments.discountlist;

import com.cyralin.app.presenters.SimpleDiscountListPresenter;

public final class SimpleDiscountListFragment_MembersInjector {
    public static void injectPresenter(SimpleDiscountListFragment instance,
                                       SimpleDiscountListPresenter presenter) {
        instance.presenter = presenter;
    }
}
