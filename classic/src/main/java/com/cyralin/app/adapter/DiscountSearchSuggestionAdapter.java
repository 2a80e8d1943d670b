/*
 * Shows search suggestions under a shared suggestions header. Each row shows a category's name
 * when the suggestion carries one, and otherwise the raw query text. The list is set in the
 * constructor and can later be swapped through setItems from the base class.
 */
package com.cyralin.app.adapter;

import com.cyralin.app.databinding.ListHeaderBinding;
import com.cyralin.app.databinding.ViewSuggestionItemBinding;
import com.cyralin.app.extensions.ListExtsKt;
import com.cyralin.app.model.entities.SearchQuery;

import java.util.List;

import nl.jool.isic.R;

public class DiscountSearchSuggestionAdapter extends SimpleHeaderAdapter<ViewSuggestionItemBinding, SearchQuery> {
    public DiscountSearchSuggestionAdapter(List<SearchQuery> items, BindingItemClickListener<SearchQuery> itemClickListener) {
        super(R.layout.view_suggestion_item, itemClickListener);

        this.items = items;
    }

    @Override
    public int getItemCount() {
        // When the list is empty, a single row is reported instead of the base count.
        if (ListExtsKt.isEmpty(this.items)) return 1;
        return super.getItemCount();
    }

    @Override
    protected void bindItem(ViewSuggestionItemBinding binding, SearchQuery item, int position) {
        // A category name takes precedence over the typed query, so a suggestion with both shows
        // only the category.
        if (item.getCategory() != null) {
            binding.suggestionText.setText(item.getCategory().getName());
        } else {
            binding.suggestionText.setText(item.getQuery());
        }
    }

    @Override
    protected void bindHeader(ListHeaderBinding binding) {
        binding.setTitle(binding.titleView.getContext().getString(R.string.label_search_suggested_completions));
    }
}
