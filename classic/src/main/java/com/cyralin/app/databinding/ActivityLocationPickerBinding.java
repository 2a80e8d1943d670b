/*
 * Base type for the location picker layout binding. Its constructor passes the root and the local
 * field count to the data binding base class.
 */
package com.cyralin.app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityLocationPickerBinding extends ViewDataBinding {
  protected ActivityLocationPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button showCardButton) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
