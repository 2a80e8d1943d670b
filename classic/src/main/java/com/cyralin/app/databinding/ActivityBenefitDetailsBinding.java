/*
 * Abstract binding type for the benefit details screen. It exposes the root CoordinatorLayout, a
 * button and the nested light toolbar binding, plus a discount flag that the subclass turns into
 * the button's label.
 */
package com.cyralin.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBenefitDetailsBinding extends ViewDataBinding {

  public final Button button;

  public final CoordinatorLayout coordinatorLayout;

  public final ViewToolbarLightBinding toolbarLightBinding;

  /**
   * Read by getDiscount and by the subclass when it builds the button text; changing it through
   * setDiscount is what marks the binding dirty and requests a rebind.
   */
  protected boolean discount;

  protected ActivityBenefitDetailsBinding(Object bindingComponent, View root_, int localFieldCount,
      FrameLayout fragmentContainer, CoordinatorLayout coordinatorLayout, Button button,
      ViewToolbarLightBinding toolbarLightBinding) {
    super(bindingComponent, root_, localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.button = button;
    this.toolbarLightBinding = toolbarLightBinding;
    this.setContainedBinding(toolbarLightBinding);
  }

  public abstract void setDiscount(boolean discount);

    public boolean getDiscount() {
        return discount;
    }
}
