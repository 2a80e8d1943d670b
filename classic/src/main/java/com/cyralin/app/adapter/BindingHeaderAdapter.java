/*
 * Header-only variant that takes the header layout id first. It passes -2 as the footer id, which
 * the parent treats as no footer, so bindFooter has nothing to do and stays empty.
 */
package com.cyralin.app.adapter;

import androidx.databinding.ViewDataBinding;

abstract class BindingHeaderAdapter<H extends ViewDataBinding, I extends ViewDataBinding, M>
    extends BindingHeaderFooterAdapter<H, I, ViewDataBinding, M> {

    BindingHeaderAdapter(int headerLayoutId, int layoutId, BindingItemClickListener<M> listener) {
        super(layoutId, listener, headerLayoutId, -2);
    }

    @Override
    protected void bindFooter(ViewDataBinding binding) {

    }

}
