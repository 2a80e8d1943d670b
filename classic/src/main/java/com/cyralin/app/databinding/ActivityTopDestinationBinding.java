/*
 * Exposes six views of the top destination layout as final fields: the image, the city
 * description, the location button, a progress bar, an EmptyResultView and a fragment container.
 * Each is marked @NonNull and set once in the constructor.
 */
package com.cyralin.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A top destination: its picture, description and discounts.
 */
public abstract class ActivityTopDestinationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cityDescription;

  @NonNull
  public final com.cyralin.app.ui.view.EmptyResultView emptyView;

  @NonNull
  public final android.widget.FrameLayout fragmentContainer;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.Button selectLocationButton;

  @NonNull
  public final android.widget.ImageView topDestinationImage;

  /**
   * Arguments come in alphabetical field order, which differs from the layout's id order, so the
   * subclass must pass each view in exactly this position.
   */
  protected ActivityTopDestinationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView cityDescription,
      com.cyralin.app.ui.view.EmptyResultView emptyView,
      android.widget.FrameLayout fragmentContainer,
      android.widget.ProgressBar progressBar,
      android.widget.Button selectLocationButton,
      android.widget.ImageView topDestinationImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityDescription = cityDescription;
    this.emptyView = emptyView;
    this.fragmentContainer = fragmentContainer;
    this.progressBar = progressBar;
    this.selectLocationButton = selectLocationButton;
    this.topDestinationImage = topDestinationImage;
  }
}
