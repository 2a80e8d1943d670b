/*
 * Static setter that assigns the given presenter directly to the in-store coupon fragment's
 * presenter field.
 */
package com.cyralin.app.ui.fragments;

import com.cyralin.app.presenters.InStoreCouponUsePresenter;

public final class InStoreCouponUseFragment_MembersInjector {
  public static void injectPresenter(InStoreCouponUseFragment instance,
      InStoreCouponUsePresenter presenter) {
    instance.presenter = presenter;
  }
}
