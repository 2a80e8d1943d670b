/*
 * Exposes the views of an error dialog as public fields fixed at construction, and keeps a
 * ViewHolder from UseBenefitErrorDialogFragment whose values fill them. The subclass implements
 * setViewHolder and applies the holder when bindings run; getViewHolder only hands back the last
 * holder stored.
 */
package com.cyralin.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Why a code could not be issued.
 */
public abstract class DialogFragmentUseCouponErrorBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button actionButton;

  @NonNull
  public final android.widget.ImageView closeButton;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView message;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Null until setViewHolder runs; while it is null, the subclass leaves the views as inflated.
   */
  protected com.cyralin.app.ui.fragments.dialog.UseBenefitErrorDialogFragment.ViewHolder mViewHolder;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the subclass gives 0, as nothing here
   * is observed.
   */
  protected DialogFragmentUseCouponErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button actionButton,
      android.widget.ImageView closeButton,
      android.widget.ImageView icon,
      android.widget.TextView message,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.icon = icon;
    this.message = message;
    this.title = title;
  }

  public com.cyralin.app.ui.fragments.dialog.UseBenefitErrorDialogFragment.ViewHolder getViewHolder() {
    return mViewHolder;
  }

  public abstract void setViewHolder(com.cyralin.app.ui.fragments.dialog.UseBenefitErrorDialogFragment.ViewHolder viewHolder);
}
