/*
 * Lists recent searches under a header titled with the recent-searches string, using the given
 * list directly as items. Each row shows the search's category name when the search has a
 * category, otherwise its query text; taps go to the listener passed in.
 */
package com.cyralin.app.adapter;

import com.cyralin.app.databinding.ListHeaderBinding;
import com.cyralin.app.databinding.ViewSuggestionItemBinding;
import com.cyralin.app.model.entities.SearchQuery;

import java.util.List;

import nl.jool.isic.R;

public class DiscountRecentSearchAdapter extends
        SimpleHeaderAdapter<ViewSuggestionItemBinding, SearchQuery> {

    public DiscountRecentSearchAdapter(List<SearchQuery> recentSearches, BindingItemClickListener<SearchQuery> listener) {
        super(R.layout.view_suggestion_item, listener);
        this.items = recentSearches;
    }

    @Override
    protected void bindItem(ViewSuggestionItemBinding binding, SearchQuery item, int position) {
        if (item.getCategory() != null) {
            binding.suggestionText.setText(item.getCategory().getName());
        } else {
            binding.suggestionText.setText(item.getQuery());
        }
    }

    @Override
    protected void bindHeader(ListHeaderBinding binding) {
        binding.setTitle(binding.titleView.getContext().getString(R.string.label_search_recent_searches));
    }
}
