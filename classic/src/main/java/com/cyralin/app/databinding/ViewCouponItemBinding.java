/*
 * Declares one coupon row: a code label plus a nested discount row binding, with two bound values,
 * a used flag and a code string. Getters read the fields directly. The setters are abstract, so
 * the subclass stores each value and schedules the rebind.
 */
package com.cyralin.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One limited offer row: the discount row and the code expiry or the used mark.
 */
public abstract class ViewCouponItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView codeLabel;

  @NonNull
  public final com.cyralin.app.databinding.ViewDiscountItemBinding discountItem;

  protected boolean mUsed;

  protected String mCode;

  protected ViewCouponItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView codeLabel,
      com.cyralin.app.databinding.ViewDiscountItemBinding discountItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeLabel = codeLabel;
    this.discountItem = discountItem;
    // Links the nested row so its rebind requests run through this binding.
    setContainedBinding(this.discountItem);
  }

  public boolean getUsed() {
    return mUsed;
  }

  public abstract void setUsed(boolean used);

  public String getCode() {
    return mCode;
  }

  public abstract void setCode(String code);
}
