/*
 * Supplies the NotificationConfig by handing the application object to a NotificationModule; a
 * null result throws a NullPointerException with the given message.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.ISICApplication;
import com.cyralin.app.model.preferences.NotificationConfig;

import dagger.internal.Preconditions;

public final class NotificationModule_ProvideNotificationConfigFactory {
    public static NotificationConfig provideNotificationConfig(NotificationModule instance, ISICApplication application) {
        return (NotificationConfig) Preconditions.checkNotNull(instance.provideNotificationConfig(application), "Cannot return null from a non-@Nullable @Provides method");
    }
}
