/*
 * Item row holder that keeps its binding and the item last bound to it, so click handlers can read
 * the current item without looking it up by position.
 */
package com.cyralin.app.adapter;

import androidx.databinding.ViewDataBinding;

class BindingViewHolder<T extends ViewDataBinding, M> extends BaseBindingViewHolder {

    private final T binding;
    private M item;

    BindingViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public T getBinding() {
        return binding;
    }

    public M getItem() {
        return item;
    }

    public void setItem(M item) {
        this.item = item;
    }
}
