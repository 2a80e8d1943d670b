/*
 * Holder for the header row that keeps the inflated binding for the adapter's bindHeader call.
 */
package com.cyralin.app.adapter;

import androidx.databinding.ViewDataBinding;

class BindingHeaderViewHolder<T extends ViewDataBinding> extends BaseBindingViewHolder {

    private final T binding;

    BindingHeaderViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public T getBinding() {
        return binding;
    }
}
