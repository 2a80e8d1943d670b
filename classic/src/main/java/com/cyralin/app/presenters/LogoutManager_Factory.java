/*
 * Supplies logout managers for dependency injection: get() takes a context from the stored
 * provider and builds a new manager on each call, and the static methods build the factory or a
 * manager directly.
 */
package com.cyralin.app.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class LogoutManager_Factory implements Provider<LogoutManager> {
   private final Provider<Context> contextProvider;

   public LogoutManager_Factory(Provider<Context> contextProviderProvider) {
      this.contextProvider = contextProviderProvider;
   }

   @Override
   public LogoutManager get() {
      return newLogoutManager(this.contextProvider.get());
   }

   public static LogoutManager_Factory create(Provider<Context> contextProvider) {
      return new LogoutManager_Factory(contextProvider);
   }

   public static LogoutManager newLogoutManager(Context context) {
      return new LogoutManager(context);
   }
}
