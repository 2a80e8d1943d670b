/*
 * Abstract binding for the error screen layout. It holds typed references to the included button
 * binding, the retry button, the error icon and the error title, plus two bindable variables: a
 * visibility flag and a VerifyCardActions view model. Subclasses implement the setters that store
 * these variables. The static inflate and bind methods pass this layout's id to the data binding
 * library, which builds and returns the concrete subclass, so callers get ready views without
 * looking each one up.
 */
package org.cyralin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.cyralin.sdk.Resources2;
import org.cyralin.sdk.internal.virtualid.presentation.viewmodel.VerifyCardActions;

public abstract class ErrorScreenBinding extends ViewDataBinding {
  @NonNull
  public final ButtonWithSpinnerBinding buttonBinding;

  @NonNull
  public final ImageButton retryButton;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorTitle;

  @Bindable
  protected Boolean mVisible;

  @Bindable
  protected VerifyCardActions mViewModel;

  /**
   * Receives views the subclass has already located; _localFieldCount sizes the library's table of
   * observed fields, and the subclass uses one slot for the included button binding.
   */
  public ErrorScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonWithSpinnerBinding buttonBinding, ImageButton retryButton, ImageView errorIcon,
      TextView errorTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBinding = buttonBinding;
    this.retryButton = retryButton;
    this.errorIcon = errorIcon;
    this.errorTitle = errorTitle;
  }

  public abstract void setVisible(@Nullable Boolean visible);

  @Nullable
  public Boolean getVisible() {
    return mVisible;
  }

  public abstract void setViewModel(@Nullable VerifyCardActions viewModel);

  @Nullable
  public VerifyCardActions getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot false the root only supplies layout
   * parameters and the caller adds the view itself.
   */
  @NonNull
  public static ErrorScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ErrorScreenBinding>inflateInternal(inflater, Resources2.layout.isic_layout_error_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ErrorScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<ErrorScreenBinding>inflateInternal(inflater, Resources2.layout.isic_layout_error_screen, null, false, component);
  }

  public static ErrorScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErrorScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated error screen layout, or the cast of the library's
    // result fails.
    return (ErrorScreenBinding)bind(component, view, Resources2.layout.isic_layout_error_screen);
  }
}
