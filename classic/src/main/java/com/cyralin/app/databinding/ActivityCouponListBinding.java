/*
 * Abstract binding type for the coupon list screen, exposing its root CoordinatorLayout and the
 * included dark toolbar binding.
 */
package com.cyralin.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCouponListBinding extends ViewDataBinding {

  public final CoordinatorLayout coordinatorLayout;

  public final ViewToolbarDarkBinding toolbarDarkBinding;

  /**
   * The fragment container is received but not kept as a field; the toolbar is registered as a
   * contained binding of this one.
   */
  protected ActivityCouponListBinding(Object bindingComponent, View root_, int localFieldCount,
      FrameLayout fragmentContainer, CoordinatorLayout coordinatorLayout,
      ViewToolbarDarkBinding toolbarDarkBinding) {
    super(bindingComponent, root_, localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.toolbarDarkBinding = toolbarDarkBinding;
    this.setContainedBinding(toolbarDarkBinding);
  }
}
