/*
 * Exposes the no-results layout's title, message and button as final fields, set once by the
 * generated subclass from views it looked up by id.
 */
package com.cyralin.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * No results in place of a list.
 */
public abstract class ViewEmptyResultNotFoundBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button button;

  @NonNull
  public final android.widget.TextView message;

  @NonNull
  public final android.widget.TextView title;

  /**
   * The parameter order is button, message, title, the reverse of the slot numbers the subclass
   * assigns.
   */
  protected ViewEmptyResultNotFoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button button,
      android.widget.TextView message,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.message = message;
    this.title = title;
  }
}
