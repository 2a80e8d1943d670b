/*
 * Gives typed access to the views of the photo-picker layout and to its two bound variables, a
 * visibility flag and the view model. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout resource, using
 * DataBindingUtil.getDefaultComponent() when no component is given. The concrete subclass fills
 * the five view fields through the constructor and decides how each setter reaches the views.
 */
package org.cyralin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import org.cyralin.sdk.Resources2;
import org.cyralin.sdk.internal.virtualid.presentation.viewmodel.PhotoPickerFragmentViewModel;

public abstract class PhotoPickerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  /**
   * Boxed, so null is a possible state alongside true and false; getIsVisible returns it as is.
   */
  @Bindable
  protected Boolean isVisible;

  /**
   * Set through the subclass's setViewModel and read back by getViewModel.
   */
  @Bindable
  protected PhotoPickerFragmentViewModel viewModel;

  public PhotoPickerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cancelButton, MaterialButton confirmButton, ImageView photoImage,
      TextView descriptionText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.photoImage = photoImage;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  /**
   * Implementations store the flag and schedule a rebind.
   */
  public abstract void setIsVisible(@Nullable Boolean isVisible);

  @Nullable
  public Boolean getIsVisible() {
    return isVisible;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable PhotoPickerFragmentViewModel viewModel);

  @Nullable
  public PhotoPickerFragmentViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static PhotoPickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the layout is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */

  @NonNull
  @Deprecated
  public static PhotoPickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The untyped component is passed to inflateInternal unchanged; the result is cast to this
    // type.
    return ViewDataBinding.<PhotoPickerFragmentBinding>inflateInternal(inflater, Resources2.layout.isic_fragment_photo_picker, root, attachToRoot, component);
  }

  @NonNull
  public static PhotoPickerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */

  @NonNull
  @Deprecated
  public static PhotoPickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<PhotoPickerFragmentBinding>inflateInternal(inflater, Resources2.layout.isic_fragment_photo_picker, null, false, component);
  }

  public static PhotoPickerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */

  @Deprecated
  public static PhotoPickerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout, cast to this type.
    return (PhotoPickerFragmentBinding)bind(component, view, Resources2.layout.isic_fragment_photo_picker);
  }
}
