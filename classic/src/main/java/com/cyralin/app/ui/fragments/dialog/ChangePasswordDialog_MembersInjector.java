/*
 * Assigns a ChangePasswordDialog's preference helper and presenter through two independent static
 * setters that write its package-visible fields. Either one can be called without the other.
 */
package com.cyralin.app.ui.fragments.dialog;

import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.presenters.ChangePasswordPresenter;

public final class ChangePasswordDialog_MembersInjector {
  public static void injectPreferenceHelper(ChangePasswordDialog instance,
      GeneralPreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }

  public static void injectPresenter(ChangePasswordDialog instance,
      ChangePasswordPresenter presenter) {
    instance.presenter = presenter;
  }
}
