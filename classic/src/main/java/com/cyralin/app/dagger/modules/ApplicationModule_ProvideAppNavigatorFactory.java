/*
 * Obtains the AppNavigator from appNavigator and turns a null result into a NullPointerException
 * with the given message.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.domain.repositories.IntentRepository;
import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.ui.AppNavigator;

import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAppNavigatorFactory {
  public static AppNavigator provideAppNavigator(ApplicationModule instance,
      GeneralPreferenceHelper preferenceHelper, IntentRepository intentRepository) {
    return Preconditions.checkNotNull(instance.appNavigator(preferenceHelper, intentRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
