/*
 * Exposes the one view of the discount search layout that callers reach by field. It is a
 * FrameLayout container marked @NonNull and set once in the constructor, so it stays fixed for the
 * binding's life.
 */
package com.cyralin.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_search_discount.
 */
public abstract class ActivitySearchDiscountBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout fragmentContainer;

  protected ActivitySearchDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }
}
