/*
 * Base type for the registration screen binding. Its constructor forwards the root view and the
 * local field count to the data binding base class.
 */
package com.cyralin.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
