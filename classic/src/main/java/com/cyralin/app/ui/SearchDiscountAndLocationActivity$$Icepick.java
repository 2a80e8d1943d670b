/*
 * Icepick state saver for SearchDiscountAndLocationActivity: it saves mLastQuery as a string and
 * mLastScreen as an int under their field names, and restores both when it is given a non-null
 * Bundle. Superclass state is handled first on save and last on restore.
 */
package com.cyralin.app.ui;

import android.os.Bundle;

import icepick.Injector;

public class SearchDiscountAndLocationActivity$$Icepick<T extends SearchDiscountAndLocationActivity> extends Injector.Object<T> {
  private static final Injector.Helper H = new Injector.Helper("com.cyralin.app.ui.SearchDiscountAndLocationActivity$$Icepick.");

  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.mLastQuery = H.getString(state, "mLastQuery");
    target.mLastScreen = H.getInt(state, "mLastScreen");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "mLastQuery", target.mLastQuery);
    H.putInt(state, "mLastScreen", target.mLastScreen);
  }
}
