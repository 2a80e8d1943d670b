/*
 * Static helpers that put a CardPresenter and a GeneralPreferenceHelper into a CardFragment, each
 * call writing one field directly.
 */
package com.cyralin.app.ui.fragments;

import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.presenters.CardPresenter;

public final class CardFragment_MembersInjector {
  public static void injectPresenter(CardFragment instance, CardPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPreferenceHelper(CardFragment instance, GeneralPreferenceHelper preferenceHelper) {
    instance.generalPreferenceHelper = preferenceHelper;
  }
}
