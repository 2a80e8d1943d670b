/*
 * Persists LoginActivity's isInvalidEmailOrPassword flag in the saved-state Bundle under a key
 * prefixed with this class name, chaining to the parent injector on both save and restore.
 */
package com.cyralin.app.ui;

import android.os.Bundle;

import icepick.Injector;

public class LoginActivity$$Icepick<T extends LoginActivity> extends Injector.Object<T> {
  private static final Injector.Helper H = new Injector.Helper("com.cyralin.app.ui.LoginActivity$$Icepick.");

  @Override public void restore(T target, Bundle state) {
    // A null bundle means there is no saved state, so the flag keeps its default.
    if (state == null) return;
    target.isInvalidEmailOrPassword = H.getBoolean(state, "isInvalidEmailOrPassword");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoolean(state, "isInvalidEmailOrPassword", target.isInvalidEmailOrPassword);
  }
}
