/*
 * Describes the view holder for the card-verification layout. Its final fields give typed access
 * to two text inputs with their layouts, labels and helper texts, to the title, description, icon,
 * submit, cancel and error texts, to a progress container, the root ConstraintLayout and the
 * included spinner button's binding, plus a bindable view-model slot. The inflate and bind
 * overloads all resolve through the data binding library to R.layout.isic_fragment_verify_card.
 * setViewModel is left to a subclass.
 */
package org.cyralin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.cyralin.sdk.R;
import org.cyralin.sdk.internal.virtualid.presentation.viewmodel.VerifyCardFragmentViewModel;

public abstract class VerifyCardFragmentBinding extends ViewDataBinding {

  @NonNull
  public final ButtonWithSpinnerBinding includedButtonBinding;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView firstInputLabel;

  @NonNull
  public final TextView secondInputLabel;

  @NonNull
  public final TextView firstInputHelper;

  @NonNull
  public final TextView secondInputHelper;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView errorText;

  @Bindable
  protected VerifyCardFragmentViewModel viewModel;

  /**
   * The seventeen view arguments map one to one, in the same order, onto the final fields.
   * _localFieldCount is passed straight to the base class.
   */
  public VerifyCardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonWithSpinnerBinding includedButtonBinding, ConstraintLayout rootLayout,
      TextInputEditText firstInput, TextInputEditText secondInput,
      FrameLayout progressContainer, ImageView iconImage, TextInputLayout firstInputLayout,
      TextInputLayout secondInputLayout, TextView titleText, TextView descriptionText,
      TextView firstInputLabel, TextView secondInputLabel, TextView firstInputHelper,
      TextView secondInputHelper, TextView submitText, TextView cancelText, TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedButtonBinding = includedButtonBinding;
    this.rootLayout = rootLayout;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.progressContainer = progressContainer;
    this.iconImage = iconImage;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.firstInputLabel = firstInputLabel;
    this.secondInputLabel = secondInputLabel;
    this.firstInputHelper = firstInputHelper;
    this.secondInputHelper = secondInputHelper;
    this.submitText = submitText;
    this.cancelText = cancelText;
    this.errorText = errorText;
  }

  /**
   * Declared here so callers can set the model through the base type without naming the subclass.
   */
  public abstract void setViewModel(@Nullable VerifyCardFragmentViewModel viewModel);

  @Nullable
  public VerifyCardFragmentViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static VerifyCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with no binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static VerifyCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is given, the inflated layout is added to root. The
    // binding is returned either way.
    return ViewDataBinding.<VerifyCardFragmentBinding>inflateInternal(inflater, R.layout.isic_fragment_verify_card, root, attachToRoot, component);
  }

  @NonNull
  public static VerifyCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static VerifyCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout params, so the caller adds getRoot()
    // itself.
    return ViewDataBinding.<VerifyCardFragmentBinding>inflateInternal(inflater, R.layout.isic_fragment_verify_card, null, false, component);
  }

  @NonNull
  public static VerifyCardFragmentBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, with no binding component.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static VerifyCardFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an inflated isic_fragment_verify_card
    // layout.
    return (VerifyCardFragmentBinding) ViewDataBinding.bind(component, view, R.layout.isic_fragment_verify_card);
  }
}
