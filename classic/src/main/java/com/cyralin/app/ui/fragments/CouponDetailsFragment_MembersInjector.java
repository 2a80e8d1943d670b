/*
 * Static helper that sets a coupon details fragment's presenter field to the given presenter.
 */
package com.cyralin.app.ui.fragments;

import com.cyralin.app.presenters.CouponDetailsPresenter;

public final class CouponDetailsFragment_MembersInjector
{
    public static void injectPresenter(CouponDetailsFragment instance,
                                       CouponDetailsPresenter presenter)
    {
        instance.presenter = presenter;
    }
}
