/*
 * Abstract binding for the loading screen layout, exposing its progress bar, its message text and
 * a bindable ValidatePhotoFragmentViewModel. The subclass implements setViewModel to store the
 * model and schedule a rebind. The static inflate and bind methods pass this layout's id to the
 * data binding library, which returns the concrete subclass.
 */
package org.cyralin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.cyralin.sdk.Resources2;
import org.cyralin.sdk.internal.virtualid.presentation.viewmodel.ValidatePhotoFragmentViewModel;

public abstract class LoadingScreenBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView messageText;

  @Bindable
  protected ValidatePhotoFragmentViewModel mViewModel;

  /**
   * Views arrive already located; the local field count reserves one observed slot, which the
   * subclass uses for the view model's state LiveData.
   */
  public LoadingScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.messageText = messageText;
  }

  public abstract void setViewModel(@Nullable ValidatePhotoFragmentViewModel viewModel);

  @Nullable
  public ValidatePhotoFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LoadingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false the root only supplies layout parameters
    // and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoadingScreenBinding>inflateInternal(inflater, Resources2.layout.isic_layout_loading_screen, root, attachToRoot, component);
  }

  @NonNull
  public static LoadingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<LoadingScreenBinding>inflateInternal(inflater, Resources2.layout.isic_layout_loading_screen, null, false, component);
  }

  public static LoadingScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated loading screen layout, or the cast fails.
    return (LoadingScreenBinding)bind(component, view, Resources2.layout.isic_layout_loading_screen);
  }
}
