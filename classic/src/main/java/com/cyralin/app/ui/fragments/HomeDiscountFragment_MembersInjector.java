/*
 * Static setters that assign a home discount fragment's presenter and preference helper straight
 * into its fields; the preference helper lands in the field named preferences.
 */
package com.cyralin.app.ui.fragments;

import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.presenters.HomeDiscountPresenter;

public final class HomeDiscountFragment_MembersInjector {
  public static void injectPresenter(HomeDiscountFragment instance,
      HomeDiscountPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPreferenceHelper(HomeDiscountFragment instance,
      GeneralPreferenceHelper preferenceHelper) {
    instance.preferences = preferenceHelper;
  }
}
