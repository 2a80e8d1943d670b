/*
 * Declares the binding for the isic_button_with_spinner layout: two MaterialButtons, a
 * ProgressBar, and four bound variables (enabled, text, onClick, loading). Subclasses push those
 * variables into the views through the abstract setters. All the static inflate and bind methods
 * route to ViewDataBinding with that layout id, and the overloads without a component argument
 * pass null. Each getter returns the last value stored by its setter, which is null before any
 * set.
 */
package org.cyralin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import org.cyralin.sdk.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class ButtonWithSpinnerBinding extends ViewDataBinding {
  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final ProgressBar progressBar;

  /**
   * Boxed so an unset value stays null; the implementation unboxes null as false.
   */
  protected Boolean enabled;

  protected String text;

  protected Function0<Unit> onClick;

  protected Boolean loading;

  /**
   * The subclass supplies the views after picking them out of its mapped view array.
   */
  public ButtonWithSpinnerBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final MaterialButton primaryButton,
      final MaterialButton secondaryButton, final ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.progressBar = progressBar;
  }

  public abstract void setEnabled(final Boolean enabled);

  public Boolean getEnabled() {
    return this.enabled;
  }

  public abstract void setText(final String text);

  public String getText() {
    return this.text;
  }

  public abstract void setOnClick(final Function0<Unit> onClick);

  public Function0<Unit> getOnClick() {
    return this.onClick;
  }

  public abstract void setLoading(final Boolean loading);

  public Boolean getLoading() {
    return this.loading;
  }

  public static ButtonWithSpinnerBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    // Delegates with a null binding component; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ButtonWithSpinnerBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot,
      final Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.isic_button_with_spinner, root, attachToRoot, component);
  }

  public static ButtonWithSpinnerBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static ButtonWithSpinnerBinding inflate(final LayoutInflater inflater,
      final Object component) {
    // Inflates with no parent and without attaching, so the returned root view is detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.isic_button_with_spinner, null, false, component);
  }

  public static ButtonWithSpinnerBinding bind(final View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ButtonWithSpinnerBinding bind(final View view,
      final Object component) {
    // The cast assumes the view was inflated from isic_button_with_spinner.
    return (ButtonWithSpinnerBinding)bind(component, view, R.layout.isic_button_with_spinner);
  }
}
