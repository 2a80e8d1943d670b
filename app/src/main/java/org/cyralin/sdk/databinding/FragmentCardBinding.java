/*
 * Abstract binding for the card fragment layout. Its public final fields hold the views the
 * fragment uses directly, while the view model field is written only through setViewModel, which
 * FragmentCardBindingImpl implements so that a rebind is scheduled. The static inflate overloads
 * end in ViewDataBinding.inflateInternal with the card layout id, and the bind overloads in
 * ViewDataBinding.bind with that same id, casting the result to this type.
 */
package org.cyralin.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import org.cyralin.sdk.R;
import org.cyralin.sdk.internal.virtualid.presentation.ui.view.PagerIndicatorsView;
import org.cyralin.sdk.internal.virtualid.presentation.viewmodel.CardFragmentViewModel;

public abstract class FragmentCardBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final ImageButton backButton;

  public final ImageView cardImage;

  public final ImageView statusIcon;

  public final PagerIndicatorsView pagerIndicators;

  public final TextClock clock;

  public final TextView swipeHint;

  public final ViewPager2 cardPager;

  /**
   * Protected so the generated subclass can store it; read back through getViewModel and null
   * until setViewModel is first called.
   */
  protected CardFragmentViewModel viewModel;

  public FragmentCardBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final FrameLayout container, final ImageButton backButton,
      final ImageView cardImage, final ImageView statusIcon,
      final PagerIndicatorsView pagerIndicators, final TextClock clock, final TextView swipeHint,
      final ViewPager2 cardPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.backButton = backButton;
    this.cardImage = cardImage;
    this.statusIcon = statusIcon;
    this.pagerIndicators = pagerIndicators;
    this.clock = clock;
    this.swipeHint = swipeHint;
    this.cardPager = cardPager;
  }

  /**
   * Implementations also have to mark the binding dirty, or the views keep showing values taken
   * from the previous view model.
   */
  public abstract void setViewModel(final CardFragmentViewModel viewModel);

  public CardFragmentViewModel getViewModel() {
    return this.viewModel;
  }

  public static FragmentCardBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    // The registered default binding component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCardBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot,
      final Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.isic_fragment_card, root, attachToRoot, component);
  }

  /**
   * The null selects the component overload, so this inflates with no parent, not attached, and
   * without the default component the three-argument form passes.
   */
  public static FragmentCardBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentCardBinding inflate(final LayoutInflater inflater,
      final Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.isic_fragment_card, null, false, component);
  }

  /**
   * Passes a null component as well, unlike the three-argument inflate.
   */
  public static FragmentCardBinding bind(final View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentCardBinding bind(final View view,
      final Object component) {
    return (FragmentCardBinding)bind(component, view, R.layout.isic_fragment_card);
  }
}
