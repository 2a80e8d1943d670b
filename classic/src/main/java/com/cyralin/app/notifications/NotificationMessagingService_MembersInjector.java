/*
 * Sets each of the messaging service's dependencies by assigning the given object straight to the
 * matching field on the service. The methods are static, share no state and do no checks, so they
 * can be called in any order, and a later call for the same field replaces the earlier value.
 */
package com.cyralin.app.notifications;

import com.cyralin.app.analytics.FATracker;
import com.cyralin.app.model.UserModel;
import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.model.preferences.NotificationConfig;

public final class NotificationMessagingService_MembersInjector {
   public static void injectNotificationConfig(NotificationMessagingService service, NotificationConfig config) {
      service.config = config;
   }

   public static void injectNotificationLogger(NotificationMessagingService service, NotificationLogger logger) {
      service.logger = logger;
   }

   public static void injectPreferenceHelper(NotificationMessagingService service, GeneralPreferenceHelper preferences) {
      service.preference = preferences;
   }

   public static void injectFATracker(NotificationMessagingService service, FATracker tracker) {
      service.tracker = tracker;
   }

   public static void injectUserModel(NotificationMessagingService service, UserModel userModel) {
      service.userModel = userModel;
   }
}
