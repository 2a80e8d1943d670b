/*
 * Lists category suggestions under a header titled with the filter-categories string. Each row
 * shows the category name, and taps go to the given listener.
 */
package com.cyralin.app.adapter;

import com.cyralin.app.databinding.ListHeaderBinding;
import com.cyralin.app.databinding.ViewCategorySuggestionItemBinding;
import com.cyralin.app.model.entities.Category;

import java.util.List;

import nl.jool.isic.R;

public class CategorySuggestionAdapter extends SimpleHeaderAdapter<ViewCategorySuggestionItemBinding, Category> {

    public CategorySuggestionAdapter(List<Category> categories, BindingItemClickListener<Category> listener) {
        super(R.layout.view_category_suggestion_item, listener);
        // Holds the given list itself rather than a copy, so later changes to it show up after the
        // next notify.
        items = categories;
    }

    @Override
    public void setItems(List<Category> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    protected void bindItem(ViewCategorySuggestionItemBinding binding, Category item, int position) {
        binding.label.setText(item.getName());
    }

    @Override
    protected void bindHeader(ListHeaderBinding binding) {
        binding.setTitle(binding.titleView.getContext().getString(R.string.label_filter_categories));
    }
}
