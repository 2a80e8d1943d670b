/*
 * Loads discounts for a location and shows them on the view. Location ids come in through
 * setLocationIds and are kept as Icepick state, so they can be restored with the presenter.
 * Attaching a view starts the load with those ids. The response is reduced to its benefit list and
 * sent to the view, or the view gets a no-connection notice or an error state instead.
 */
package com.cyralin.app.presenters;

import com.cyralin.app.model.DiscountModel;
import com.cyralin.app.model.entities.Discount;
import com.cyralin.app.model.entities.DiscountResponse;
import com.cyralin.app.model.entities.LocationIds;
import com.cyralin.app.network.BaseNetworkObserver;
import com.cyralin.app.vista.TopDestinationVista;

import icepick.State;

import io.reactivex.functions.Function;

import java.util.List;

public class TopDestinationPresenter extends RxPresenter<TopDestinationVista> {

    private final DiscountModel discountModel;

    @State
    LocationIds mLocationIds;

    public TopDestinationPresenter(DiscountModel discountModel) {
        this.discountModel = discountModel;
    }

    @Override
    public void attachView(TopDestinationVista view) {
        super.attachView(view);

        // mLocationIds must be set, by setLocationIds or restored state, before attach, because
        // its getters are called right away.
        loadTopDestinations(mLocationIds);
    }

    public void loadTopDestinations(LocationIds id) {
        // Runs under the SEARCH_RECOMMENDED_BENEFITS id through the cache manager, so pause and
        // resume cancel and restart it.
        execute(nl.jool.isic.R.id.SEARCH_RECOMMENDED_BENEFITS, discountModel.getDiscountsForLocation(5,
                id.getCountryId(), id.getRegionId(), id.getCityId())
                .map(new Function<DiscountResponse, List<Discount>>() {
                    @Override
                    public List<Discount> apply(DiscountResponse discountResponse) {
                        // Only the benefits list inside the response's items reaches the observer.
                        return discountResponse.getItems().getBenefits();
                    }
                }), new BaseNetworkObserver<List<Discount>>(getView().getActivity()) {
            @Override
            public void onNoInternetConnection() {
                super.onNoInternetConnection();

                getView().showNoInternet();
            }

            @Override
            public void onNext(List<Discount> blocks) {
                getView().showDiscounts(blocks);
            }

            @Override
            public void onError(Throwable t) {
                // The base handling runs first, then the view switches to its error state.
                super.onError(t);

                getView().showError();
            }
        });
    }

    public void setLocationIds(LocationIds locationIds) {
        mLocationIds = locationIds;

    }
}
