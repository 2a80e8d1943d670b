/*
 * Sets the model and the preference helper directly into a FavoriteSyncService's fields, with one
 * static method per field. Each dependency is injected after the instance already exists.
 */
package com.cyralin.app.network;

import com.cyralin.app.model.FavoriteModel;
import com.cyralin.app.model.preferences.GeneralPreferenceHelper;

public final class FavoriteSyncService_MembersInjector {
  public static void injectModel(FavoriteSyncService instance, FavoriteModel model) {
    instance.model = model;
  }

  public static void injectPreferences(
      FavoriteSyncService instance, GeneralPreferenceHelper preferences) {
    instance.preferences = preferences;
  }
}
