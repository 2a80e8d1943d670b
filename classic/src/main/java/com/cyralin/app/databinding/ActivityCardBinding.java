/*
 * Abstract binding type for a layout with no exposed views or variables; the constructor only
 * passes its arguments to ViewDataBinding.
 */
package com.cyralin.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityCardBinding extends ViewDataBinding {

  protected ActivityCardBinding(Object bindingComponent, View root_, int localFieldCount
  ) {
    super(bindingComponent, root_, localFieldCount);
  }
}
