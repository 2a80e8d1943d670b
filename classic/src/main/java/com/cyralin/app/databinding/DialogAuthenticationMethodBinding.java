/*
 * Exposes no view fields. The constructor forwards the component, root and local field count to
 * ViewDataBinding unchanged, so views are reached only through the root.
 */
package com.cyralin.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/dialog_authentication_method.
 */
public abstract class DialogAuthenticationMethodBinding extends ViewDataBinding {
  protected DialogAuthenticationMethodBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
