/*
 * Writes the given preference helper into the RecommendUpdateDialog field named preferences,
 * without checking the value.
 */
package com.cyralin.app.ui.fragments.dialog;

import com.cyralin.app.model.preferences.GeneralPreferenceHelper;

public final class RecommendUpdateDialog_MembersInjector {
  public static void injectPreferenceHelper(RecommendUpdateDialog instance,
      GeneralPreferenceHelper preferences) {
    instance.preferences = preferences;
  }
}
