/*
 * Describes the view holder for the photo-validation layout. Its final fields give typed access to
 * the confirm image button, the included spinner button's binding, the card pager with its
 * indicators, and three text views, plus a bindable view-model slot. Every inflate and bind
 * overload ends in the data binding library with R.layout.isic_fragment_validate_photo. The setter
 * for the view model is left to a subclass.
 */
package org.cyralin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import org.cyralin.sdk.R;
import org.cyralin.sdk.internal.virtualid.presentation.ui.view.PagerIndicatorsView;
import org.cyralin.sdk.internal.virtualid.presentation.viewmodel.ValidatePhotoFragmentViewModel;

/**
 * Fields are final and set once by the constructor, and a subclass supplies setViewModel and the
 * rebinding work.
 */
public abstract class ValidatePhotoFragmentBinding extends ViewDataBinding {

  @NonNull
  public final ButtonWithSpinnerBinding buttonWithSpinner;

  @NonNull
  public final ImageButton confirmButton;

  @NonNull
  public final PagerIndicatorsView pagerIndicators;

  @NonNull
  public final TextView photoPickerDescription;

  @NonNull
  public final TextView photoPickerTitle;

  @NonNull
  public final TextView swipeHintText;

  @NonNull
  public final ViewPager2 cardsPager;

  @Bindable
  protected ValidatePhotoFragmentViewModel viewModel;

  /**
   * _localFieldCount is how many observed slots the subclass tracks. The views arrive already
   * found in the inflated tree and are stored as given.
   */
  public ValidatePhotoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonWithSpinnerBinding buttonWithSpinner, ImageButton confirmButton,
      PagerIndicatorsView pagerIndicators, TextView photoPickerDescription,
      TextView photoPickerTitle, TextView swipeHintText, ViewPager2 cardsPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonWithSpinner = buttonWithSpinner;
    this.confirmButton = confirmButton;
    this.pagerIndicators = pagerIndicators;
    this.photoPickerDescription = photoPickerDescription;
    this.photoPickerTitle = photoPickerTitle;
    this.swipeHintText = swipeHintText;
    this.cardsPager = cardsPager;
  }

  public abstract void setViewModel(@Nullable ValidatePhotoFragmentViewModel viewModel);

  @Nullable
  public ValidatePhotoFragmentViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ValidatePhotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with no binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ValidatePhotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ValidatePhotoFragmentBinding>inflateInternal(inflater, R.layout.isic_fragment_validate_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ValidatePhotoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ValidatePhotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout is inflated detached, so the caller
    // must add getRoot() to a parent itself.
    return ViewDataBinding.<ValidatePhotoFragmentBinding>inflateInternal(inflater, R.layout.isic_fragment_validate_photo, null, false, component);
  }

  @NonNull
  public static ValidatePhotoFragmentBinding bind(@NonNull View view) {
    // The view is expected to be the root of an inflated isic_fragment_validate_photo layout, and
    // no binding component is used.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ValidatePhotoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ValidatePhotoFragmentBinding) ViewDataBinding.bind(component, view, R.layout.isic_fragment_validate_photo);
  }
}
