/*
 * Icepick state saver for RegisterActivity: it writes mTagContainer into the Bundle under its
 * field name and reads it back. Superclass state is handled first on save and last on restore.
 */
package com.cyralin.app.ui;

import android.os.Bundle;

import icepick.Injector;

public class RegisterActivity$$Icepick<T extends RegisterActivity> extends Injector.Object<T> {
  private static final Injector.Helper H = new Injector.Helper("com.cyralin.app.ui.RegisterActivity$$Icepick.");

  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.mTagContainer = H.getString(state, "mTagContainer");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "mTagContainer", target.mTagContainer);
  }
}
