/*
 * Holds one static setter for each SplashActivity dependency. Each setter writes the given object
 * straight into the matching package-visible field, with no checks.
 */
package com.cyralin.app.ui;

import com.cyralin.app.domain.repositories.CardImagesRepository;
import com.cyralin.app.domain.repositories.IntentRepository;
import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.notifications.NotificationLogger;

public final class SplashActivity_MembersInjector {
    public static void injectNotificationLogger(SplashActivity splashActivity, NotificationLogger notificationLogger) {
        splashActivity.notificationLogger = notificationLogger;
    }

    public static void injectPreferenceHelper(SplashActivity splashActivity, GeneralPreferenceHelper generalPreferenceHelper) {
        // The preference helper is stored in the field named preferences, not in one named after
        // its type.
        splashActivity.preferences = generalPreferenceHelper;
    }

    public static void injectIntentRepository(SplashActivity splashActivity, IntentRepository intentRepository) {
        splashActivity.intentRepository = intentRepository;
    }

    /**
     * Each setter touches only its own field, so the setters can be called in any order.
     */
    public static void injectCardImagesRepository(SplashActivity splashActivity, CardImagesRepository cardImagesRepository) {
        splashActivity.cardImagesRepository = cardImagesRepository;
    }
}
