/*
 * Static setter that assigns the given presenter directly to the online discount fragment's
 * presenter field.
 */
package com.cyralin.app.ui.fragments;

import com.cyralin.app.presenters.OnlineDiscountUsePresenter;

public final class OnlineDiscountUseFragment_MembersInjector {
  public static void injectPresenter(OnlineDiscountUseFragment instance,
      OnlineDiscountUsePresenter presenter) {
    instance.presenter = presenter;
  }
}
