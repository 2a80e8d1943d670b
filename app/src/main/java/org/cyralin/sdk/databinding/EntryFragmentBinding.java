/*
 * Gives typed access to the views of the entry layout, including the included spinner button
 * binding, and to the view model bound to it. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout resource, passing
 * DataBindingUtil.getDefaultComponent() when no component is given. The concrete subclass decides
 * how setViewModel reaches the views.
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

import org.cyralin.sdk.Resources2;
import org.cyralin.sdk.internal.virtualid.presentation.viewmodel.EntryFragmentViewModel;

public abstract class EntryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ButtonWithSpinnerBinding spinnerButtonLayout;

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final TextView errorTitle;

  /**
   * Set only through the subclass's setViewModel; getViewModel returns whatever was last set,
   * possibly null.
   */
  @Bindable
  protected EntryFragmentViewModel viewModel;

  public EntryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonWithSpinnerBinding spinnerButtonLayout, ImageButton actionButton,
      TextView errorTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinnerButtonLayout = spinnerButtonLayout;
    this.actionButton = actionButton;
    this.errorTitle = errorTitle;
  }

  /**
   * Implementations read the model's LiveData on the next binding pass; until a model is set those
   * views get null values.
   */
  public abstract void setViewModel(@Nullable EntryFragmentViewModel viewModel);

  @Nullable
  public EntryFragmentViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static EntryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the layout is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */

  @NonNull
  @Deprecated
  public static EntryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The untyped component is handed to inflateInternal unchanged.
    return ViewDataBinding.<EntryFragmentBinding>inflateInternal(inflater, Resources2.layout.isic_fragment_entry, root, attachToRoot, component);
  }

  @NonNull
  public static EntryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */

  @NonNull
  @Deprecated
  public static EntryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<EntryFragmentBinding>inflateInternal(inflater, Resources2.layout.isic_fragment_entry, null, false, component);
  }

  public static EntryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */

  @Deprecated
  public static EntryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout, cast to this type.
    return (EntryFragmentBinding)bind(component, view, Resources2.layout.isic_fragment_entry);
  }
}
