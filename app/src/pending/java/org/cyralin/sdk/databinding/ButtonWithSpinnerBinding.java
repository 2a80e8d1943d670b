package org.cyralin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import org.cyralin.sdk.R;

import app.functions.Callback;

/**
 * Binding for isic_button_with_spinner: two buttons and a progress bar, driven by the enabled,
 * text, onClick and loading variables.
 */
public abstract class ButtonWithSpinnerBinding extends ViewDataBinding {
  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final ProgressBar progressBar;

  /**
   * The variables are boxed and may be null. The subclass setters store them and schedule a
   * rebind, while the getters only return the stored value.
   */
  protected Boolean enabled;

  protected String text;

  protected Callback onClick;

  protected Boolean loading;

  public ButtonWithSpinnerBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final MaterialButton primaryButton,
      final MaterialButton secondaryButton, final ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.progressBar = progressBar;
  }

  /**
   * Implementations must mark their dirty bit as well as storing the value, or the next binding
   * pass leaves the views unchanged.
   */
  public abstract void setEnabled(final Boolean enabled);

  public Boolean getEnabled() {
    return this.enabled;
  }

  public abstract void setText(final String text);

  public String getText() {
    return this.text;
  }

  public abstract void setOnClick(final Callback onClick);

  public Callback getOnClick() {
    return this.onClick;
  }

  public abstract void setLoading(final Boolean loading);

  public Boolean getLoading() {
    return this.loading;
  }

  public static ButtonWithSpinnerBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    // loads the binder mapper; no default component is passed on
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // A null component means the default binding component is used.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ButtonWithSpinnerBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot,
      final Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.isic_button_with_spinner, root, attachToRoot, component);
  }

  public static ButtonWithSpinnerBinding inflate(final LayoutInflater inflater) {
    // loads the binder mapper; no default component is passed on
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, null);
  }

  @Deprecated
  public static ButtonWithSpinnerBinding inflate(final LayoutInflater inflater,
      final Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.isic_button_with_spinner, null, false, component);
  }

  public static ButtonWithSpinnerBinding bind(final View view) {
    // loads the binder mapper; no default component is passed on
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static ButtonWithSpinnerBinding bind(final View view,
      final Object component) {
    // The cast requires a view inflated from isic_button_with_spinner.
    return (ButtonWithSpinnerBinding)bind(component, view, R.layout.isic_button_with_spinner);
  }
}
