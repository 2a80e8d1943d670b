/*
 * Base for discount list screens that puts a network check in front of the search, leaving how
 * discounts are fetched and filtered to subclasses, which also share the favourite model.
 */
package com.cyralin.app.presenters;

import com.cyralin.app.model.FavoriteModel;
import com.cyralin.app.model.entities.Discount;
import com.cyralin.app.model.entities.SearchQuery;
import com.cyralin.app.util.NetworkUtils;
import com.cyralin.app.vista.DiscountListVista;

/**
 * presenter class for taking care for discount list vistas
 * and data models for discounts
 */
public abstract class DiscountListPresenter<V extends DiscountListVista> extends PaginatedListPresenter<Discount, V> {
    final FavoriteModel favoriteModel;

    DiscountListPresenter(FavoriteModel favoriteModel) {
        this.favoriteModel = favoriteModel;
    }

    protected abstract void fetchDiscounts(SearchQuery searchQuery);

    /**
     * start discount search
     *
     * @param searchQuery search parameters
     */
    public void searchDiscounts(SearchQuery searchQuery) {
        // Loading is cleared first; then, with no network, the view shows its offline error and
        // fetchDiscounts is never reached.
        getView().setLoading(false);
        if (!NetworkUtils.isNetworkAvailable(getView().getActivity())) {
            getView().showNoInternetError();
            return;
        }

        fetchDiscounts(searchQuery);
    }

    public abstract void filterDiscount(Discount item, int position, SearchQuery checked);
}
