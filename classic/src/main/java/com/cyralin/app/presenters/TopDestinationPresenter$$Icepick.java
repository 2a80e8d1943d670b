/*
 * Saves and restores TopDestinationPresenter's mLocationIds field in a Bundle through Icepick, so
 * the selected location survives state loss. A null bundle makes restore return at once, leaving
 * the field and parent state untouched.
 */
package com.cyralin.app.presenters;

import android.os.Bundle;

import com.cyralin.app.model.entities.LocationIds;

import icepick.Injector;

/**
 * Generated code from Icepick. Do not modify!
 */
public class TopDestinationPresenter$$Icepick<T extends TopDestinationPresenter> extends Injector.Object<T> {
  private static final Injector.Helper H = new Injector.Helper("com.cyralin.app.presenters.TopDestinationPresenter$$Icepick.");
  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.mLocationIds = H.getParcelable(state, "mLocationIds");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelable(state, "mLocationIds", target.mLocationIds);
  }
}
