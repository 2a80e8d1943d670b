/*
 * Holds final references to the coupon list screen's three views, a paginated list, an
 * empty-result view and a progress bar, each set once by the constructor.
 */
package com.cyralin.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/fragment_coupon_list.
 */
public abstract class FragmentCouponListBinding extends ViewDataBinding {
  @NonNull
  public final com.cyralin.app.ui.view.PaginatedRecyclerView couponList;

  @NonNull
  public final com.cyralin.app.ui.view.EmptyResultView emptyView;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * The caller finds the views and passes them in; the first three arguments go straight to
   * ViewDataBinding.
   */
  protected FragmentCouponListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.cyralin.app.ui.view.PaginatedRecyclerView couponList,
      com.cyralin.app.ui.view.EmptyResultView emptyView,
      android.widget.ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponList = couponList;
    this.emptyView = emptyView;
    this.progressBar = progressBar;
  }
}
