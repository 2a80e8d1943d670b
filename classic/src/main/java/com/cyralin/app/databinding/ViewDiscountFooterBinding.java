/*
 * Declares the footer row under a discount list: a progress bar and one bound flag, loading. The
 * getter reads the flag directly, and the subclass's setLoading writes it and schedules the
 * rebind.
 */
package com.cyralin.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The loading row below a discount list.
 */
public abstract class ViewDiscountFooterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar progressBar;

  protected boolean mLoading;

  protected ViewDiscountFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  public boolean getLoading() {
    return mLoading;
  }

  public abstract void setLoading(boolean loading);
}
