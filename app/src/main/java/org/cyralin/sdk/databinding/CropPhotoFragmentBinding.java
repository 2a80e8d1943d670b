/*
 * Gives typed access to the views of the crop-photo layout and to the view model bound to it.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the same layout resource. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The concrete subclass fills the four view fields through
 * the constructor and decides in setViewModel how a new model reaches the views.
 */
package org.cyralin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.canhub.cropper.CropImageView;
import com.google.android.material.button.MaterialButton;

import org.cyralin.sdk.Resources2;
import org.cyralin.sdk.internal.virtualid.presentation.viewmodel.CropPhotoFragmentViewModel;

public abstract class CropPhotoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cropButton;

  @NonNull
  public final ArrowBackBinding arrowBackLayout;

  @NonNull
  public final CropImageView imageCropper;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected CropPhotoFragmentViewModel viewModel;

  public CropPhotoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cropButton, ArrowBackBinding arrowBackLayout,
      CropImageView imageCropper, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropButton = cropButton;
    this.arrowBackLayout = arrowBackLayout;
    this.imageCropper = imageCropper;
    this.titleText = titleText;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable CropPhotoFragmentViewModel viewModel);

  @Nullable
  public CropPhotoFragmentViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static CropPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new layout is added to root; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */

  @NonNull
  @Deprecated
  public static CropPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding attached to it, cast to
    // this type.
    return ViewDataBinding.<CropPhotoFragmentBinding>inflateInternal(inflater, Resources2.layout.isic_fragment_crop_photo, root, attachToRoot, component);
  }

  @NonNull
  public static CropPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */

  @NonNull
  @Deprecated
  public static CropPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no layout parameters from one and is not
    // attached.
    return ViewDataBinding.<CropPhotoFragmentBinding>inflateInternal(inflater, Resources2.layout.isic_fragment_crop_photo, null, false, component);
  }

  public static CropPhotoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */

  @Deprecated
  public static CropPhotoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view by this layout resource and casts it to
    // this type.
    return (CropPhotoFragmentBinding)bind(component, view, Resources2.layout.isic_fragment_crop_photo);
  }
}
