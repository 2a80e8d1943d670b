/*
 * Adds no fields of its own. The constructor only passes the component, root and local field count
 * to ViewDataBinding, so callers get views from the root.
 */
package com.cyralin.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/dialog_confirm_isic_password.
 */
public abstract class DialogConfirmIsicPasswordBinding extends ViewDataBinding {
  protected DialogConfirmIsicPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
