/*
 * Abstract binding type for a layout that exposes no views or variables; its constructor only
 * forwards to ViewDataBinding.
 */
package com.cyralin.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutMenuBinding extends ViewDataBinding {

  protected ActivityAboutMenuBinding(Object bindingComponent, View root_, int localFieldCount
  ) {
    super(bindingComponent, root_, localFieldCount);
  }
}
