/*
 * Plain adapter without header or footer. Each row inflates layoutId through data binding and
 * stores its item on the holder, and its click handler reports the holder's current position and
 * item.
 */
package com.cyralin.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BindingAdapter<T extends ViewDataBinding, M> extends BaseBindingAdapter<M, T, BindingViewHolder<T, M>> {

    BindingAdapter(int layoutId, BindingItemClickListener<M> listener) {
        super(layoutId, listener);
    }

    /**
     * Installs the listener only once per root view. Recycled holders keep it, so the click reads
     * the holder's adapter position and item at click time rather than the bind-time position
     * argument.
     */
    private void setClickListener(int position, BindingViewHolder<T, M> holder) {
        final View view = holder.getBinding().getRoot();
        if (!view.hasOnClickListeners()) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(holder.getAdapterPosition(), holder.getItem());
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<T, M> holder, int position) {
        T binding = holder.getBinding();

        M item = getItem(position);

        holder.setItem(item);

        setClickListener(position, holder);

        bindItem(binding, item, position);
    }

    @Override
    public BindingViewHolder<T, M> onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the view to the parent itself.
        T binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        return new BindingViewHolder<>(binding);
    }
}
