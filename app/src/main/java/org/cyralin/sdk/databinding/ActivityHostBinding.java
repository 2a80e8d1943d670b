/*
 * Abstract binding for the host activity layout, exposing its single FrameLayout container to the
 * activity. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with that layout id, passing no binding component unless the caller supplies one.
 */
package org.cyralin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.cyralin.sdk.R;

public abstract class ActivityHostBinding extends ViewDataBinding {
  public final FrameLayout container;

  public ActivityHostBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  /**
   * Passes a null component, whereas FragmentCardBinding's matching overload supplies the
   * registered default component.
   */
  public static ActivityHostBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ActivityHostBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot,
      final Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.isic_activity_host, root, attachToRoot, component);
  }

  /**
   * The null selects the component overload, so the layout is inflated with no parent and not
   * attached.
   */
  public static ActivityHostBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static ActivityHostBinding inflate(final LayoutInflater inflater,
      final Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.isic_activity_host, null, false, component);
  }

  /**
   * Binds a view that is already inflated rather than inflating a new one, and casts the result to
   * this type.
   */
  public static ActivityHostBinding bind(final View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityHostBinding bind(final View view,
      final Object component) {
    return (ActivityHostBinding)bind(component, view, R.layout.isic_activity_host);
  }
}
