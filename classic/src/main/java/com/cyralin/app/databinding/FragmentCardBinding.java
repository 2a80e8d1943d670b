/*
 * Exposes a CardViewPagerIndicator, a SilentScrollViewPager and a plain view named vSwipeBlock
 * from its layout as public final fields, each assigned once by the subclass constructor. The
 * layout declares no variables, so these fields are the whole interface.
 */
package com.cyralin.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The pages of the card.
 */
public abstract class FragmentCardBinding extends ViewDataBinding {
  @NonNull
  public final com.cyralin.app.ui.view.CardViewPagerIndicator indicator;

  @NonNull
  public final android.view.View vSwipeBlock;

  @NonNull
  public final com.cyralin.app.ui.view.SilentScrollViewPager viewPager;

  protected FragmentCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.cyralin.app.ui.view.CardViewPagerIndicator indicator,
      android.view.View vSwipeBlock,
      com.cyralin.app.ui.view.SilentScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.vSwipeBlock = vSwipeBlock;
    this.viewPager = viewPager;
  }
}
