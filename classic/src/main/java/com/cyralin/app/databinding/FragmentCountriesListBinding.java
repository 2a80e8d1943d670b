/*
 * Exposes an EmptyResultView, a RecyclerView and a ProgressBar from its layout as public final
 * fields, set once by the subclass constructor. The layout declares no variables, so showing the
 * list, the progress bar or the empty view is done through these fields rather than through bound
 * values.
 */
package com.cyralin.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/fragment_countries_list.
 */
public abstract class FragmentCountriesListBinding extends ViewDataBinding {
  @NonNull
  public final com.cyralin.app.ui.view.EmptyResultView emptyView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  protected FragmentCountriesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.cyralin.app.ui.view.EmptyResultView emptyView,
      androidx.recyclerview.widget.RecyclerView list,
      android.widget.ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.list = list;
    this.progressBar = progressBar;
  }
}
