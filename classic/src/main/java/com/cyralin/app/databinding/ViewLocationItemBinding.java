/*
 * Holds a row's location view and the BenefitLocation bound to it. The subclass setter stores the
 * value in mLocation and schedules a rebind that pushes it into the view.
 */
package com.cyralin.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One location of a discount.
 */
public abstract class ViewLocationItemBinding extends ViewDataBinding {
  @NonNull
  public final com.cyralin.app.ui.view.BenefitLocationView locationView;

  /**
   * Read back by getLocation. It is null until a location is set.
   */
  protected com.cyralin.app.model.entities.BenefitLocation mLocation;

  protected ViewLocationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.cyralin.app.ui.view.BenefitLocationView locationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationView = locationView;
  }

  public com.cyralin.app.model.entities.BenefitLocation getLocation() {
    return mLocation;
  }

  public abstract void setLocation(com.cyralin.app.model.entities.BenefitLocation location);
}
