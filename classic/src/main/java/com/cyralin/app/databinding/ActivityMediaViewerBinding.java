/*
 * Base binding for the media viewer screen. It exposes the view pager and the numeric indicator
 * text view as public fields, both stored as the implementing constructor passes them in.
 */
package com.cyralin.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ActivityMediaViewerBinding extends ViewDataBinding {
  public final TextView numericIndicator;

  public final ViewPager pager;

  protected ActivityMediaViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView numericIndicator, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.numericIndicator = numericIndicator;
    this.pager = pager;
  }
}
