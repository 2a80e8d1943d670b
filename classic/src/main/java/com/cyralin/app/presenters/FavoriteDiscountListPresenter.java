/*
 * Shows the user's favourite discounts, optionally narrowed to those whose provider name, summary
 * or description contains the search text. Every list that reaches the view first passes through
 * applyFavoriteFlag, so each item is marked as a favourite. Searching skips the parent's network
 * check and goes straight to fetchDiscounts. filterDiscount toggles a favourite and redraws from
 * the list the model returns.
 */
package com.cyralin.app.presenters;

import com.cyralin.app.extensions.ListExtsKt;
import com.cyralin.app.extensions.StringExtsKt;
import com.cyralin.app.model.FavoriteModel;
import com.cyralin.app.model.entities.Discount;
import com.cyralin.app.model.entities.SearchQuery;
import com.cyralin.app.network.BaseNetworkObserver;
import com.cyralin.app.network.BaseObserver;
import com.cyralin.app.vista.FavouriteDiscountListVista;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import nl.jool.isic.R;

/**
 * Implementation of {@link DiscountListPresenter} for
 * favourite discounts
 */
public class FavoriteDiscountListPresenter
        extends DiscountListPresenter<FavouriteDiscountListVista> {
    /**
     * public constructor
     *
     * @param favoriteModel model to load and toggle favourites
     */
    public FavoriteDiscountListPresenter(FavoriteModel favoriteModel) {
        super(favoriteModel);
    }

    /**
     * matches discounts whose provider name, summary or
     * description contains the search query, ignoring case
     */
    private Predicate<Discount> matchesQuery(final String searchQuery) {
        return new Predicate<Discount>() {
            // Both strings must be non-blank, and the match ignores case using the default locale;
            // for the query pizza the text Big Pizza Place matches because both sides become
            // lowercase.
            private boolean containsQuery(String text, String query) {
                return !StringExtsKt.isNullOrBlank(query)
                        && !StringExtsKt.isNullOrBlank(text)
                        && text.toLowerCase(Locale.getDefault()).contains(query.toLowerCase(Locale.getDefault()));
            }
            @Override
            public boolean test(Discount discount) {
                // Matching stops at the first field that contains the query; getProvider() is
                // dereferenced directly, so each discount is expected to carry a provider.
                return containsQuery(discount.getProvider().getName(), searchQuery)
                        || containsQuery(discount.getBenefitSummary(), searchQuery)
                        || containsQuery(discount.getDescription(), searchQuery);
            }
        };
    }

    private Observable<List<Discount>> queryFavorites(Discount discount, SearchQuery searchQuery) {
        // A null search is treated as an empty query, which keeps the toggled list unfiltered.
        final String query = searchQuery != null ? searchQuery.getQuery() : "";

        Observable<List<Discount>> observable;
        if (StringExtsKt.isNullOrBlank(query)) {
            observable = favoriteModel.toggleFavorite(discount);
        } else {
            // With a query, the list from the toggle is split into single discounts, filtered, and
            // gathered back into one list, so the view receives the same shape either way.
            observable = favoriteModel.toggleFavorite(discount).flatMap(new Function<List<Discount>, ObservableSource<Discount>>() {
                @Override
                public ObservableSource<Discount> apply(List<Discount> discounts) {
                    return Observable.fromIterable(discounts);
                }
            }).filter(matchesQuery(query)).toList().toObservable();
        }

        return observable;
    }

    @Override
    public void filterDiscount(Discount discount, int i, SearchQuery searchQuery) {
        Observable<List<Discount>> observable = queryFavorites(discount, searchQuery);
        subscribeWithObserver(applyFavoriteFlag(observable), new BaseObserver<List<Discount>>(getContext()) {
            @Override
            public void onNext(List<Discount> discounts) {
                // An empty result here always shows the no-favourites state, even when favourites
                // exist but none match the query.
                if(ListExtsKt.isEmpty(discounts)) {
                    getView().showFavoritesEmpty();
                } else {
                    getView().showDiscounts(discounts);
                }
            }
        });
    }

    /**
     * Start loading favorite discounts
     * with filters from the search query
     * @param searchQuery initiated search
     */
    @Override
    public void fetchDiscounts(SearchQuery searchQuery) {
        Observable<Discount> discountObservable = favoriteModel.getFavorites().flatMap(new Function<List<Discount>, ObservableSource<Discount>>() {
            @Override
            public ObservableSource<Discount> apply(List<Discount> discounts) {
                // An empty favourites list is turned into OnNoFavouriteFoundException so onError
                // can tell it apart from a search that matched nothing, which arrives as an empty
                // list.
                if(ListExtsKt.isEmpty(discounts)) {
                    return Observable.error(new OnNoFavouriteFoundException());
                }
                return Observable.fromIterable(discounts);
            }
        });
        // searchQuery must be non-null here, unlike in queryFavorites; a blank query applies no
        // filter.
        if(!StringExtsKt.isNullOrBlank(searchQuery.getQuery())) {
            discountObservable = discountObservable.filter(matchesQuery(searchQuery.getQuery()));
        }
        Observable<List<Discount>> favoriteObservable = discountObservable.toList().toObservable();
        favoriteObservable = applyFavoriteFlag(favoriteObservable);
        // toList emits a single list, so debounce holds it until 300 ms pass without a newer one
        // or the source completes.
        subscribeWithObserver(favoriteObservable.debounce(300, TimeUnit.MILLISECONDS), new BaseNetworkObserver<List<Discount>>(getView().getActivity()) {
            @Override
            public void onNext(List<Discount> discounts) {
                // Favourites exist but none matched the search, so the not-found state is shown
                // rather than the empty-favourites one.
                if(ListExtsKt.isEmpty(discounts)) {
                    getView().showNotFound();
                } else {
                    getView().showDiscounts(discounts);
                }
            }
            @Override
            public void onError(Throwable t) {
                // Only the no-favourites signal is absorbed; any other failure gets the base
                // handling and is also passed to the view.
                if (t instanceof OnNoFavouriteFoundException) {
                    getView().showFavoritesEmpty();
                } else {
                    super.onError(t);
                    getView().onError(t);
                }

            }
        });
    }

    @Override
    public void searchDiscounts(SearchQuery searchQuery) {
        // Skips the parent's loading reset and network check and fetches the favourites directly.
        fetchDiscounts(searchQuery);
    }

    /**
     * Set true for each item's isFavorite flag
     * @param source what should be changed
     * @return changed collection
     */
    private Observable<List<Discount>> applyFavoriteFlag(Observable<List<Discount>> source) {
        return source.map(new Function<List<Discount>, List<Discount>>() {
            @Override
            public List<Discount> apply(List<Discount> list) {
                // Each discount is changed in place and the same list is returned; the backwards
                // loop makes no difference to the result.
                for (int i = list.size() - 1; i >= 0; i--) {
                    Discount discount = list.get(i);
                    discount.setFavorite(true);
                }

                return list;
            }
        });
    }

    /**
     * Loading all favoured discounts
     */
    public void loadFavorites() {
        Observable<List<Discount>> observable = applyFavoriteFlag(favoriteModel.refreshFavorites());
        execute(R.id.LOAD_FAVORITE, observable, new BaseNetworkObserver<List<Discount>>(getView().getActivity()) {
            @Override
            public void onNext(List<Discount> discountList) {
                // Loading is cleared only when a list arrives.
                getView().setLoading(false);
                if (ListExtsKt.isEmpty(discountList)) {
                    getView().showFavoritesEmpty();
                } else {
                    getView().showDiscounts(discountList);
                }
            }
        });
    }

    /**
     * Used only as a marker between the flatMap in fetchDiscounts and its observer's onError.
     */
    private class OnNoFavouriteFoundException extends Exception {
        OnNoFavouriteFoundException() {
            super("No favourite available");
        }
    }
}
