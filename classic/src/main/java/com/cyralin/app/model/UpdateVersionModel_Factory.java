/*
 * Public static entry point for constructing UpdateVersionModel, whose constructor is
 * package-private.
 */
package com.cyralin.app.model;

import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.network.ISICService;

public final class UpdateVersionModel_Factory {
  public static UpdateVersionModel newInstance(ISICService service,
      GeneralPreferenceHelper preferenceHelper) {
    return new UpdateVersionModel(service, preferenceHelper);
  }
}
