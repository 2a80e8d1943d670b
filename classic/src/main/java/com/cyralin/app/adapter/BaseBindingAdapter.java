/*
 * Abstract RecyclerView adapter base that holds the row layout id and an optional item click
 * listener; subclasses supply getItem and bindItem for data-binding rows.
 */
package com.cyralin.app.adapter;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

abstract class BaseBindingAdapter<M, I extends ViewDataBinding, V extends BaseBindingViewHolder>
        extends RecyclerView.Adapter<V> {

    final BindingItemClickListener<M> listener;

    final int layoutId;

    BaseBindingAdapter(int layoutId, BindingItemClickListener<M> listener) {
        this.layoutId = layoutId;
        this.listener = listener;
    }

    protected abstract M getItem(int position);

    protected abstract void bindItem(I binding, M item, int position);

}
