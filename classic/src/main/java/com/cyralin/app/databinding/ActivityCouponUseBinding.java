/*
 * Abstract binding type exposing one ImageView from its layout; the constructor receives the
 * qrCodeLayout argument but does not store it.
 */
package com.cyralin.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityCouponUseBinding extends ViewDataBinding {

  public final ImageView imageView;

  protected ActivityCouponUseBinding(Object bindingComponent, View root_, int localFieldCount,
      ImageView imageView, FrameLayout qrCodeLayout) {
    super(bindingComponent, root_, localFieldCount);
    this.imageView = imageView;
  }
}
