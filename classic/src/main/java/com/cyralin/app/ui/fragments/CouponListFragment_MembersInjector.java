/*
 * Writes the supplied presenter into a coupon list fragment's presenter field.
 */
package com.cyralin.app.ui.fragments;

import com.cyralin.app.presenters.CouponListPresenter;

public final class CouponListFragment_MembersInjector
{
    public static void injectPresenter(CouponListFragment instance, CouponListPresenter presenter)
    {
        instance.presenter = presenter;
    }
}
