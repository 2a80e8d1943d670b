/*
 * Feeds the discount map: it loads the locations inside the visible map area and, when a location
 * is picked, its discounts. Both requests use the stored filters narrowed by the current search.
 * Discounts already carried by the location are shown without a request; only an empty or missing
 * list leads to a call on the discount model.
 */
package com.cyralin.app.presenters;

import com.cyralin.app.extensions.ListExtsKt;
import com.cyralin.app.model.DiscountModel;
import com.cyralin.app.model.entities.BenefitLocation;
import com.cyralin.app.model.entities.Benefits;
import com.cyralin.app.model.entities.Category;
import com.cyralin.app.model.entities.Discount;
import com.cyralin.app.model.entities.DiscountLocation;
import com.cyralin.app.model.entities.Discounts;
import com.cyralin.app.model.entities.Filters;
import com.cyralin.app.model.entities.SearchQuery;
import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.network.BaseNetworkObserver;
import com.cyralin.app.ui.fragments.map.entities.Box;
import com.cyralin.app.vista.DiscountMapVista;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.List;

import nl.jool.isic.R;

/**
 * Implementation of {@link RxPresenter} for the map page
 * with discounts
 */
public class DiscountMapPresenter extends RxPresenter<DiscountMapVista> {
    private final DiscountModel discountModel;
    private final GeneralPreferenceHelper preferenceHelper;

    /**
     * Public constructor
     * @param discountModel model that is used to load the discount details
     *                      from backend
     * @param preferenceHelper helper to load persisted data
     */
    public DiscountMapPresenter(DiscountModel discountModel, GeneralPreferenceHelper preferenceHelper) {
        this.discountModel = discountModel;
        this.preferenceHelper = preferenceHelper;
    }

    /**
     * Start loading discounts for the benefit location
     * with filters from the search
     * @param location associated to the benefits to load
     * @param searchQuery initiated search
     */
    public void loadDiscounts(final BenefitLocation<Discounts> location, final SearchQuery searchQuery) {
        // Wrapping the location in Single.just and flatMap puts the choice between the embedded
        // list and a server call inside the stream, so the choice is made when subscribeSingle
        // subscribes.
        final Single<List<Discount>> listObservable = Single.just(location).flatMap(new Function<BenefitLocation<Discounts>, SingleSource<List<Discount>>>() {
            @Override
            public SingleSource<List<Discount>> apply(BenefitLocation<Discounts> location) {
                Benefits discounts = location.getBenefitsList();
                // A null benefits holder and an empty list are treated alike: both fall through to
                // a fetch keyed by the provider id and the location id.
                if(discounts == null || ListExtsKt.isEmpty(discounts.getBenefits())) {
                    Filters filters = buildFilters(searchQuery);
                    return discountModel.getDiscounts(location.getProvider().getProviderId(), location.getLocationId(), filters);
                }

                return Single.just(discounts.getBenefits());
            }
        });
        // Only onNext is overridden, so errors take the base observer's default handling.
        subscribeSingle(listObservable, new BaseNetworkObserver<List<Discount>>(getView().getActivity()) {
            @Override
            public void onNext(List<Discount> discounts) {
                getView().showDiscounts(discounts);
            }
        });
    }

    /**
     * Starts from the filters stored in preferences and narrows them by the search. A chosen
     * category replaces the category ids with that single id: category 12 gives {12}, and the
     * stored query text is left as is. Without a category, the query text is set instead. A null
     * search returns the stored filters unchanged.
     */
    Filters buildFilters(SearchQuery searchQuery) {
        Filters filters = preferenceHelper.getCurrentFilters();
        if(searchQuery != null) {
            final Category category = searchQuery.getCategory();
            if(category == null) {
                filters.setQueryString(searchQuery.getQuery());
            } else {
                filters.setCategoryIds(new long[] {category.getCategoryId()});
            }
        }

        return filters;
    }

    /**
     * load all discount locations within the visible
     * rectangle of the map
     * @param boundingBox that is the viewport of the camera
     */
    public void loadDiscountLocations(Box boundingBox, SearchQuery searchQuery) {
        Filters filters = buildFilters(searchQuery);
        Observable<List<DiscountLocation>> locationObservable = discountModel.getLocationsInBox(boundingBox, filters);
        // Requests run under the LOAD_DISCOUNT_LOCATION id; a lost connection shows the map's
        // network error after the base handling.
        execute(R.id.LOAD_DISCOUNT_LOCATION, locationObservable, new BaseNetworkObserver<List<DiscountLocation>>(getView().getActivity()) {
            @Override
            public void onNoInternetConnection() {
                super.onNoInternetConnection();

                getView().showNetworkError();
            }

            @Override
            public void onNext(List<DiscountLocation> locations) {
                getView().showLocations(locations);
            }
        });
    }
}
