/*
 * Exposes the header's single TextView as a final field, set once by the subclass constructor.
 * There is no bound variable, so text is set directly on headerText.
 */
package com.cyralin.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/view_location_list_header: one text line above the locations.
 */
public abstract class ViewLocationListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  protected ViewLocationListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
  }
}
