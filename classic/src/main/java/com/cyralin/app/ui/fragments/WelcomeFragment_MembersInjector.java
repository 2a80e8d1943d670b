/*
 * Static setters that each write one dependency straight into a WelcomeFragment field. This works
 * only because those fields are package-visible and this class is in the same package.
 */
package com.cyralin.app.ui.fragments;

import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.presenters.LogoutManager;
import com.cyralin.app.ui.AppNavigator;

public final class WelcomeFragment_MembersInjector {
  public static void injectNavigator(WelcomeFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectLogoutManager(WelcomeFragment instance, LogoutManager logoutManager) {
    instance.logoutManager = logoutManager;
  }

  public static void injectPreferenceHelper(
      WelcomeFragment instance, GeneralPreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }
}
