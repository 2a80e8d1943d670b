/*
 * Fills the fields of NotificationMessagingService from an AppComponent and NotificationModule.
 * The caller builds it with builder().appComponent(...).build() and then calls inject(service).
 * That sets five members in a fixed order: user model, preference helper, notification config,
 * logger and tracker. The config and logger are created anew on each call, while the other three
 * come straight from the AppComponent.
 */
package com.cyralin.app.dagger.components;

import com.cyralin.app.dagger.modules.NotificationModule;
import com.cyralin.app.dagger.modules.NotificationModule_ProvideNotificationConfigFactory;
import com.cyralin.app.model.preferences.NotificationConfig;
import com.cyralin.app.notifications.NotificationLogger;
import com.cyralin.app.notifications.NotificationMessagingService;
import com.cyralin.app.notifications.NotificationMessagingService_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerNotificationComponent implements NotificationComponent {
    private final AppComponent appComponent;

    private final NotificationModule notificationModule;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(NotificationMessagingService service) {
        injectNotificationMessagingService(service);
    }

    /**
     * Public, so code other than injection can also obtain a config. It is built through
     * NotificationModule from the application object, and each call returns a new one.
     */
    public NotificationConfig notificationConfig() {
        return NotificationModule_ProvideNotificationConfigFactory
                .provideNotificationConfig(notificationModule, Preconditions
                        .checkNotNull(appComponent.getIsicApplication(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Combines the preference helper and the IsicService into a logger; a null from either getter
     * throws before the logger is constructed.
     */
    private NotificationLogger notificationLogger() {
        return new NotificationLogger(Preconditions
                .checkNotNull(appComponent.getGeneralPreferenceHelper(), "Cannot return null from a non-@Nullable component method"), Preconditions
                .checkNotNull(appComponent.getIsicService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Fields are set one by one. If a later getter returns null, the earlier fields are already
     * assigned when the NullPointerException is thrown.
     */
    private NotificationMessagingService injectNotificationMessagingService(NotificationMessagingService instance) {
        NotificationMessagingService_MembersInjector.injectUserModel(instance, Preconditions
                .checkNotNull(appComponent.getUserModel(), "Cannot return null from a non-@Nullable component method"));
        NotificationMessagingService_MembersInjector.injectPreferenceHelper(instance, Preconditions
                .checkNotNull(appComponent.getGeneralPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
        NotificationMessagingService_MembersInjector.injectNotificationConfig(instance, notificationConfig());
        NotificationMessagingService_MembersInjector.injectNotificationLogger(instance, notificationLogger());
        NotificationMessagingService_MembersInjector.injectFATracker(instance, Preconditions
                .checkNotNull(appComponent.getFATracker(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private DaggerNotificationComponent(NotificationModule notificationModuleParam, AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
        this.notificationModule = notificationModuleParam;
    }

    public static final class Builder {
        private NotificationModule notificationModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * The builder has no setter for NotificationModule, so this always creates the default
         * one. It throws IllegalStateException if appComponent(...) was never called.
         */
        public NotificationComponent build() {
            if (notificationModule == null) {
                this.notificationModule = new NotificationModule();
            }
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerNotificationComponent(notificationModule, appComponent);
        }
    }
}
