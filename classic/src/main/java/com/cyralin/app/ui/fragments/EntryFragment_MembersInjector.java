/*
 * Static setters that put an entry fragment's dependencies into its fields: preference helper,
 * intent repository, notification logger and navigator. Each method assigns one field directly and
 * does nothing else, so the field holds whatever is passed. injectPreferenceHelper writes the
 * field named generalPreferenceHelper.
 */
package com.cyralin.app.ui.fragments;

import com.cyralin.app.domain.repositories.IntentRepository;
import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.notifications.NotificationLogger;
import com.cyralin.app.ui.AppNavigator;

public final class EntryFragment_MembersInjector {
  public static void injectPreferenceHelper(EntryFragment instance,
      GeneralPreferenceHelper preferenceHelper) {
    instance.generalPreferenceHelper = preferenceHelper;
  }

  public static void injectIntentRepository(EntryFragment instance,
      IntentRepository intentRepository) {
    instance.intentRepository = intentRepository;
  }

  public static void injectNotificationLogger(EntryFragment instance,
      NotificationLogger notificationLogger) {
    instance.notificationLogger = notificationLogger;
  }

  public static void injectNavigator(EntryFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }
}
