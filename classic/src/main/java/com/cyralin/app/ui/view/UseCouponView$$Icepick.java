/*
 * Saves and restores the mState and mExpireDate strings of a UseCouponView in an Icepick Bundle
 * under helper-prefixed keys, with the parent's saved state nested in the same Bundle; restore
 * reads exactly the keys that save writes.
 */
package com.cyralin.app.ui.view;

import android.os.Bundle;
import android.os.Parcelable;

import icepick.Injector;

public class UseCouponView$$Icepick<T extends UseCouponView> extends Injector.View<T> {
  private static final Injector.Helper H = new Injector.Helper("com.cyralin.app.ui.view.UseCouponView$$Icepick.");
  @Override public Parcelable restore(T target, Parcelable state) {
    Bundle bundle = (Bundle) state;
    target.mState = H.getString(bundle, "mState");
    target.mExpireDate = H.getString(bundle, "mExpireDate");
    return super.restore(target, H.getParent(bundle));
  }

  @Override public Parcelable save(T target, Parcelable state) {
    Bundle bundle = H.putParent(super.save(target, state));
    H.putString(bundle, "mState", target.mState);
    H.putString(bundle, "mExpireDate", target.mExpireDate);
    return bundle;
  }

}
