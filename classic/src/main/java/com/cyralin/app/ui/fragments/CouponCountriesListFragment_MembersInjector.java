/*
 * Static helper that writes the given presenter into a coupon countries list fragment's presenter
 * field.
 */
package com.cyralin.app.ui.fragments;

import com.cyralin.app.presenters.CouponCountriesListPresenter;

public final class CouponCountriesListFragment_MembersInjector
{
    public static void injectPresenter(CouponCountriesListFragment instance,
                                       CouponCountriesListPresenter presenter)
    {
        instance.presenter = presenter;
    }
}
