/*
 * Exposes the location RecyclerView and the show-map button of its layout as public final fields,
 * both set once from the subclass constructor. No variables are declared, so nothing here sets
 * their content or listeners.
 */
package com.cyralin.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/fragment_benefit_location_list.
 */
public abstract class FragmentBenefitLocationListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView locationList;

  @NonNull
  public final android.widget.Button showMapButton;

  protected FragmentBenefitLocationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView locationList,
      android.widget.Button showMapButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationList = locationList;
    this.showMapButton = showMapButton;
  }
}
