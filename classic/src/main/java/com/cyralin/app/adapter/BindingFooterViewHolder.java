/*
 * Holder for the footer row that keeps the inflated binding, so the adapter's bindFooter can
 * update it.
 */
package com.cyralin.app.adapter;

import androidx.databinding.ViewDataBinding;

class BindingFooterViewHolder<T extends ViewDataBinding> extends BaseBindingViewHolder {

    private final T binding;

    BindingFooterViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public T getBinding() {
        return binding;
    }
}
