/*
 * Each static method writes one dependency straight into the matching package-visible field of
 * HomeDiscountListFragment, which is why those fields are neither private nor final. No checks are
 * made, so a null argument leaves that field null.
 */
package com.cyralin.app.ui.fragments.discountlist;

import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.presenters.HomeDiscountListPresenter;
import com.cyralin.app.util.UserLocationComponent;

public final class HomeDiscountListFragment_MembersInjector {
    public static void injectPresenter(HomeDiscountListFragment instance,
                                       HomeDiscountListPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectPreferenceHelper(HomeDiscountListFragment instance,
                                              GeneralPreferenceHelper preferenceHelper) {
        instance.preferenceHelper = preferenceHelper;
    }

    public static void injectLocationComponent(HomeDiscountListFragment instance,
                                               UserLocationComponent locationComponent) {
        instance.locationComponent = locationComponent;
    }
}
