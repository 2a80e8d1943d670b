/*
 * Writes a GeneralPreferenceHelper into the package-visible preferenceHelper field of
 * CardSecuritySettingsDialogFragment. Only the reference is stored; nothing is read or checked.
 */
package com.cyralin.app.ui.fragments.dialog.authentication;

import com.cyralin.app.model.preferences.GeneralPreferenceHelper;

public final class CardSecuritySettingsDialogFragment_MembersInjector {
  public static void injectPreferenceHelper(CardSecuritySettingsDialogFragment instance,
      GeneralPreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }
}
