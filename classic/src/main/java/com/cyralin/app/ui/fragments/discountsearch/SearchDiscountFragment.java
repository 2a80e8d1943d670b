/*
 * Fragment that shows discount search suggestions, categories and recent searches, each in its own
 * list run by a helper object. onCreateView builds the three helpers with the injected presenter
 * and this fragment as their listener, and binds each to one RecyclerView from the layout. The
 * presenter answers through the show methods, which set the binding's showEmpty and loading flags
 * and pass the data to the matching helper. A chosen suggestion goes back through
 * onSuggestionSelected to the host's Interaction.
 */
package com.cyralin.app.ui.fragments.discountsearch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.cyralin.app.ISICApplication;
import com.cyralin.app.analytics.events.ScreenView;
import com.cyralin.app.base.Injectable;
import com.cyralin.app.base.PresenterFragment;
import com.cyralin.app.dagger.components.DaggerFilterComponent;
import com.cyralin.app.dagger.modules.CategoryModule;
import com.cyralin.app.databinding.FragmentSearchDiscountBinding;
import com.cyralin.app.extensions.FragmentExtsKt;
import com.cyralin.app.model.entities.Category;
import com.cyralin.app.model.entities.SearchQuery;
import com.cyralin.app.presenters.SearchDiscountPresenter;
import com.cyralin.app.ui.view.EmptyResultView;
import com.cyralin.app.vista.SearchDiscountVista;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import nl.jool.isic.R;

public class SearchDiscountFragment extends PresenterFragment<SearchDiscountPresenter>
        implements Injectable, DiscountSuggestionSelectedListener, SearchDiscountVista {

    /**
     * Left package-private so SearchDiscountFragment_MembersInjector can assign it. onCreateView
     * passes it to all three helpers, so it must be set by then.
     */
    SearchDiscountPresenter presenter;

    private FragmentSearchDiscountBinding binding;

    /**
     * The three helpers are created only in onCreateView; a show or filter call before that finds
     * them null and throws.
     */
    private DiscountSearchSuggestion searchSuggestion;
    private DiscountCategory discountCategory;
    private DiscountRecentSearch recentSearch;
    /**
     * Host context cast in onAttach; every selected suggestion is forwarded to it.
     */
    private Interaction interaction;

    @Override
    public void onSuggestionSelected(SearchQuery searchQuery) {
        // Nothing is handled here: the query goes straight to the host.
        interaction.onQuerySelected(searchQuery);
    }

    @Override
    public void showSuggestions(List<SearchQuery> suggestions) {
        binding.setShowEmpty(true);
        binding.setLoading(false);
        searchSuggestion.showSuggestions(suggestions);
    }

    @Override
    public SearchDiscountPresenter getPresenter() {
        return presenter;
    }

    /**
     * Filtering is left to the suggestion helper, which is given the raw text.
     */
    public void filterSuggestions(String query) {
        searchSuggestion.search(query);
    }

    public void submitSearch(String query) {
        // Surrounding spaces are trimmed before the query is stored, so "  pizza " is saved as
        // "pizza". A null query would throw on trim.
        getPresenter().addRecentSearch(new SearchQuery(query.trim()));
    }

    @Override
    public void showFilters() {
        // The suggestion helper gets the context and the child fragment manager; it owns the
        // network check and whatever it shows next.
        searchSuggestion.checkNetwork(getContext(), getChildFragmentManager());
    }

    @Override
    public void showEmptyResult() {
        binding.setShowEmpty(false);
        binding.setLoading(true);

        // The empty-result message is drawn into the layout's emptyView placeholder.
        EmptyResultView.NotFoundViewBuilder builder = new EmptyResultView.NotFoundViewBuilder(binding.emptyView);
        builder.setMessage(getString(R.string.label_discounts_empty));
        builder.show();
    }

    @Override
    public void inject() {
        // Builds the filter component from the application-wide component and a new
        // CategoryModule, then injects this fragment, which fills the presenter field.
        DaggerFilterComponent.builder().
                appComponent(ISICApplication.getComponent(getContext())).
                categoryModule(new CategoryModule()).build().inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that does not implement Interaction is rejected at once. The message names its
        // class, for example "HostActivity must implement Interaction".
        try {
            interaction = (Interaction) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.getClass().getSimpleName() + " must implement "
                    + Interaction.class.getSimpleName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_search_discount, container, false);

        // Order matters only in that the binding must exist first, since each helper is bound to
        // one of its lists.
        searchSuggestion = new DiscountSearchSuggestion(getPresenter(), this);
        searchSuggestion.bindSuggestionList(binding.searchResults);

        discountCategory = new DiscountCategory(getPresenter(), this);
        discountCategory.bindRecyclerView(binding.discountList);

        recentSearch = new DiscountRecentSearch(getPresenter(), this);
        recentSearch.bindRecyclerView(binding.recentList);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, a screen view is sent to the tracker obtained for the
        // activity. The Kotlin Function1 must return a Unit value, and null is returned for it.
        FragmentExtsKt.runOnActivity(this, new Function1<Activity, Unit>() {
            @Override
            public Unit invoke(Activity activity) {
                getTracker(activity).track(new ScreenView(getString(R.string.analytics_screen_search_by_discount), activity));
                return null;
            }
        });
    }

    @Override
    public void showCategories(List<Category> categories) {
        discountCategory.showCategories(categories);
    }

    @Override
    public void showRecentSearches(List<SearchQuery> recentSearches) {
        binding.setShowEmpty(false);
        binding.setLoading(false);
        recentSearch.showRecentSearches(recentSearches);
    }

    /**
     * Contract the host context must fulfil; onAttach enforces it with a cast.
     */
    public interface Interaction {
        void onQuerySelected(SearchQuery search);
    }
}
