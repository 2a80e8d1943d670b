/*
 * Base binding for the host activity layout: it holds the ConstraintLayout view and a protected
 * mHost that subclasses assign in setHost, so getHost returns null until that happens.
 */
package com.cyralin.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cyralin.app.ui.HostActivity;

public abstract class ActivityHostBinding extends ViewDataBinding {
  public final ConstraintLayout constraintLayout;

  protected ActivityHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
  }

  protected HostActivity mHost;

  public HostActivity getHost() {
    return mHost;
  }

  public abstract void setHost(HostActivity host);
}
