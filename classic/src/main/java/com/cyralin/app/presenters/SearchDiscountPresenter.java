/*
 * Drives the discount search screen: categories, recent searches and suggestions for typed text.
 * Attaching a view loads recent searches and then categories. Cached categories are emitted before
 * network ones, and each list gets an "All discounts" entry at the top if it lacks one.
 * loadSuggestions fetches suggestions for non-blank text through the cache manager and falls back
 * to recent searches for blank text. addRecentSearch stores a query among the recent ones and
 * shows the saved list.
 */
package com.cyralin.app.presenters;

import com.cyralin.app.extensions.ListExtsKt;
import com.cyralin.app.extensions.StringExtsKt;
import com.cyralin.app.model.CategoryModel;
import com.cyralin.app.model.SearchModel;
import com.cyralin.app.model.entities.Category;
import com.cyralin.app.model.entities.SearchQuery;
import com.cyralin.app.network.BaseNetworkObserver;
import com.cyralin.app.network.BaseObserver;
import com.cyralin.app.vista.SearchDiscountVista;

import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class SearchDiscountPresenter extends RxPresenter<SearchDiscountVista> {

    private final CategoryModel categoryModel;
    private final SearchModel searchModel;

    public SearchDiscountPresenter(CategoryModel categoryModel, SearchModel searchModel) {
        this.categoryModel = categoryModel;
        this.searchModel = searchModel;
    }

    private Function<List<Category>, List<Category>> createCategoryMapper() {
        return new Function<List<Category>, List<Category>>() {
            @Override
            public List<Category> apply(List<Category> categories) throws Exception {
                // If the "All discounts" category is missing, add it to the top of the list.
                Category all = Category.Factory.createAllDiscounts(getContext());
                // Relies on Category equality; the list is changed in place and returned, so it
                // must be mutable.
                if (!categories.contains(all)) {
                    categories.add(0, all);
                }

                return categories;
            }
        };
    }

    private void loadCategories() {
        subscribeWithObserver(categoryModel.loadCategories(true)
                .startWith(categoryModel.getCachedCategories(true))
                .map(createCategoryMapper()), new BaseNetworkObserver<List<Category>>(getView().getActivity()) {
            @Override
            public void onNext(List<Category> categories) {
                super.onNext(categories);

                getView().showCategories(categories);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(null);

                Timber.d(t, "An error occurred while loading the categories.");

                // Only an IOException counts as a lost connection; any other error is only logged.
                if (t instanceof IOException) {
                    // The user doesn't have Internet.
                    onNoInternetConnection();
                }
            }
        });
    }

    @Override
    public void attachView(SearchDiscountVista view) {
        super.attachView(view);

        loadRecentSearches();
        loadCategories();
    }

    List<SearchQuery> toSearchQueries(List<String> items) {
        List<SearchQuery> result = new ArrayList<>();
        // j holds the size; each string becomes one SearchQuery in the same order, and empty input
        // gives an empty list.
        for (int i = 0, j = items.size(); i < j; i++) {
            result.add(new SearchQuery(items.get(i)));
        }

        return result;
    }

    void loadRecentSearches() {
        subscribeSingle(searchModel.getSearchQueries(), new BaseObserver<List<SearchQuery>>(getContext()) {
            @Override
            public void onNext(List<SearchQuery> queries) {
                getView().showRecentSearches(queries);
            }
        });
    }

    public void loadSuggestions(String query) {
        // A null, empty or whitespace-only query skips the request and shows recent searches
        // instead.
        if (!StringExtsKt.isNullOrBlank(query)) {
            // Submitted under the LOAD_SUGGESTIONS id, so onPause cancels this request and
            // onResume restarts it.
            execute(nl.jool.isic.R.id.LOAD_SUGGESTIONS, searchModel.getSuggestions(query)
                    .map(new Function<List<String>, List<SearchQuery>>() {
                        @Override
                        public List<SearchQuery> apply(List<String> items) {
                            return toSearchQueries(items);
                        }
                    }), new BaseNetworkObserver<List<SearchQuery>>(getView().getActivity()) {
                @Override
                public void onNoInternetConnection() {
                    super.onNoInternetConnection();

                    // No connection shows the same empty state as a query with no suggestions.
                    getView().showEmptyResult();
                }

                @Override
                public void onNext(List<SearchQuery> queries) {
                    // Example: a result of one query shows suggestions; an empty list shows the
                    // empty result.
                    if (ListExtsKt.isNotEmpty(queries)) {
                        getView().showSuggestions(queries);
                    } else {
                        getView().showEmptyResult();
                    }
                }
            });
        } else {
            loadRecentSearches();
        }
    }

    public void addRecentSearch(final SearchQuery query) {
        subscribeSingle(searchModel.getSearchQueries()
                .map(new Function<List<SearchQuery>, List<SearchQuery>>() {
                    @Override
                    public List<SearchQuery> apply(List<SearchQuery> items) {
                        // Copies so the model's list is not edited; addToMostRecent gets a limit
                        // of 3, as for recent locations.
                        List<SearchQuery> result = new ArrayList<>(items);
                        ListExtsKt.addToMostRecent(result, query, 3);
                        return result;
                    }
                })
                .flatMap(searchModel.saveSearchQueries()), new BaseObserver<List<SearchQuery>>(getContext()) {
            @Override
            public void onNext(List<SearchQuery> queries) {
                getView().showRecentSearches(queries);
            }
        });
    }
}
