/*
 * Exposes the error layout's message text and retry button as final fields, set once by the
 * generated subclass constructor from the inflated view tree.
 */
package com.cyralin.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * An error in place of a list, with retry.
 */
public abstract class ViewEmptyResultErrorBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView errorMessage;

  @NonNull
  public final android.widget.Button retry;

  /**
   * The Impl subclass passes in the views it looked up by id in the layout.
   */
  protected ViewEmptyResultErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView errorMessage,
      android.widget.Button retry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorMessage = errorMessage;
    this.retry = retry;
  }
}
