/*
 * Base binding for the map screen. It holds the close button and the benefit location view as
 * public fields, plus a benefit location variable. Subclasses implement setBenefitLocation to
 * store the value and schedule a rebind, and the getter returns the last stored value.
 */
package com.cyralin.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.cyralin.app.model.entities.BenefitLocation;
import com.cyralin.app.ui.view.BenefitLocationView;

public abstract class ActivityMapBinding extends ViewDataBinding {
  public final ImageView closeMapButton;

  public final BenefitLocationView benefitLocationView;

  protected BenefitLocation mBenefitLocation;

  protected ActivityMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeMapButton, BenefitLocationView benefitLocationView,
      FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeMapButton = closeMapButton;
    this.benefitLocationView = benefitLocationView;
  }

  public abstract void setBenefitLocation(BenefitLocation benefitLocation);

    public BenefitLocation getBenefitLocation() {
        return mBenefitLocation;
    }
}
