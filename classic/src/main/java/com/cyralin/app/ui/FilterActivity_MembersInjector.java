/*
 * Static helpers that write a given presenter and preference helper into a FilterActivity's
 * package-private fields; the caller supplies both objects and the activity instance.
 */
package com.cyralin.app.ui;

import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.presenters.FilterPresenter;

public final class FilterActivity_MembersInjector {
  public static void injectPresenter(FilterActivity instance, FilterPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPreferenceHelper(FilterActivity instance,
      GeneralPreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }
}
