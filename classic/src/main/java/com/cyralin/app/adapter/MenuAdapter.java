/*
 * Shows a plain list of menu titles, one text row per string, with taps reported through the click
 * listener given to the base adapter.
 */
package com.cyralin.app.adapter;

import com.cyralin.app.databinding.ViewMenuItemBinding;

import java.util.List;

import nl.jool.isic.R;

public class MenuAdapter extends BindingAdapter<ViewMenuItemBinding, String> {

    private final List<String> items;

    public MenuAdapter(List<String> items, BindingItemClickListener<String> itemClick) {
        super(R.layout.view_menu_item, itemClick);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so getItem is never reached for a null list.
        return items != null ? items.size() : 0;
    }

    @Override
    protected String getItem(int position) {
        // Positions come from the base adapter and stay below getItemCount.
        return items.get(position);
    }

    @Override
    protected void bindItem(ViewMenuItemBinding binding, String item, int position) {
        binding.titleView.setText(item);
    }
}
