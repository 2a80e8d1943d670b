/*
 * Holds a UseCouponView and two child bindings, one for a description layout and one for a gallery
 * layout, as public final fields. The constructor registers both children with
 * setContainedBinding. The subclass then forwards invalidation, pending checks, the lifecycle
 * owner and rebind passes to them.
 */
package com.cyralin.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/fragment_coupon_details.
 */
public abstract class FragmentCouponDetailsBinding extends ViewDataBinding {
  @NonNull
  public final com.cyralin.app.ui.view.UseCouponView couponView;

  @NonNull
  public final com.cyralin.app.databinding.LayoutBenefitDescriptionBinding description;

  @NonNull
  public final com.cyralin.app.databinding.LayoutBenefitGalleryBinding gallery;

  protected FragmentCouponDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.cyralin.app.ui.view.UseCouponView couponView,
      com.cyralin.app.databinding.LayoutBenefitDescriptionBinding description,
      com.cyralin.app.databinding.LayoutBenefitGalleryBinding gallery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponView = couponView;
    this.description = description;
    this.gallery = gallery;
    // Each included binding is registered as contained in this one, so this binding is recorded as
    // its container.
    setContainedBinding(this.description);
    setContainedBinding(this.gallery);
  }
}
