/*
 * Declares the header line above a discount list: one text view and one bound title string. The
 * getter reads the title, and the subclass's setTitle writes it so the text view can be refreshed.
 */
package com.cyralin.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The line above a discount list.
 */
public abstract class ViewDiscountHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView headerTitle;

  protected String mTitle;

  protected ViewDiscountHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
  }

  public String getTitle() {
    return mTitle;
  }

  public abstract void setTitle(String title);
}
