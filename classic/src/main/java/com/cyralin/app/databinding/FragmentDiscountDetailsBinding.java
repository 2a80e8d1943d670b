/*
 * Holds the discount details screen's two included sections, a benefit description and a benefit
 * gallery, as nested binding objects rather than raw views.
 */
package com.cyralin.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/fragment_discount_details.
 */
public abstract class FragmentDiscountDetailsBinding extends ViewDataBinding {
  @NonNull
  public final com.cyralin.app.databinding.LayoutBenefitDescriptionBinding benefitDescription;

  @NonNull
  public final com.cyralin.app.databinding.LayoutBenefitGalleryBinding benefitGallery;

  protected FragmentDiscountDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.cyralin.app.databinding.LayoutBenefitDescriptionBinding benefitDescription,
      com.cyralin.app.databinding.LayoutBenefitGalleryBinding benefitGallery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.benefitDescription = benefitDescription;
    this.benefitGallery = benefitGallery;
    // Links each nested binding to this one, so a rebind the nested binding asks for is run from
    // this parent.
    setContainedBinding(this.benefitDescription);
    setContainedBinding(this.benefitGallery);
  }
}
