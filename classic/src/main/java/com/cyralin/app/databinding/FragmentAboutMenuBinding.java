/*
 * Exposes the RecyclerView of its layout as a public final field, set once by the subclass
 * constructor from its bindings array; the layout declares no variables, so there are no getters
 * or setters.
 */
package com.cyralin.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/fragment_about_menu.
 */
public abstract class FragmentAboutMenuBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView aboutMenuList;

  protected FragmentAboutMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView aboutMenuList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutMenuList = aboutMenuList;
  }
}
