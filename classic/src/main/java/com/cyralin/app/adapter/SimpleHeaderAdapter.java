/*
 * Gives its subclasses a header row built from the shared list_header layout, leaving them only
 * their item layout, item binding and header title to supply.
 */
package com.cyralin.app.adapter;

import androidx.databinding.ViewDataBinding;

import com.cyralin.app.databinding.ListHeaderBinding;

import java.util.List;

import nl.jool.isic.R;

abstract class SimpleHeaderAdapter<I extends ViewDataBinding, M> extends BindingHeaderAdapter<ListHeaderBinding, I, M> {

    SimpleHeaderAdapter(int layout, BindingItemClickListener<M> itemClickListener) {
        super(R.layout.list_header, layout, itemClickListener);
    }

    public void setItems(List<M> items) {
        this.items = items;
        // The whole list reference is replaced, so a full refresh is requested rather than
        // item-level change events.
        notifyDataSetChanged();
    }
}
