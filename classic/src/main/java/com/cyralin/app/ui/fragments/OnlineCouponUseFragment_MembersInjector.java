/*
 * Static setter that assigns the given presenter directly to the online coupon fragment's
 * presenter field.
 */
package com.cyralin.app.ui.fragments;

import com.cyralin.app.presenters.OnlineCouponUsePresenter;

public final class OnlineCouponUseFragment_MembersInjector {
  public static void injectPresenter(OnlineCouponUseFragment instance,
      OnlineCouponUsePresenter presenter) {
    instance.presenter = presenter;
  }
}
