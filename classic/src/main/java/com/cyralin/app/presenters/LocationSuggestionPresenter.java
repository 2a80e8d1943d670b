/*
 * Searches places for the location suggestion list and stores the place the user picks as a recent
 * search. Search results, loading state and a missing connection are all reported to the view.
 */
package com.cyralin.app.presenters;

import com.cyralin.app.model.CityModel;
import com.cyralin.app.model.entities.GeoLocation;
import com.cyralin.app.network.BaseNetworkObserver;
import com.cyralin.app.vista.LocationSuggestionVista;

import io.reactivex.disposables.Disposable;

import java.util.List;

import nl.jool.isic.R;

/**
 * Implementation of {@link RxPresenter} for loading suggestions
 */
public class LocationSuggestionPresenter extends RxPresenter<LocationSuggestionVista> {
    private final CityModel cityModel;

    /**
     * Public constructor
     *
     * @param cityModel model for fetching data
     */
    public LocationSuggestionPresenter(CityModel cityModel) {
        this.cityModel = cityModel;
    }

    /**
     * Save city location in local database
     *
     * @param city selected location
     */
    public void selectLocation(GeoLocation city) {
        // No observer is given here, so the view is not told when the save finishes.
        subscribe2(cityModel.addRecentSearch(city));
    }

    /**
     * load cities by query
     *
     * @param searchQuery search query
     */
    public void searchCities(String searchQuery) {
        // Each search runs under LOAD_CITIES. Loading is switched on at subscription and off in
        // onFinished, and a lost connection opens a network dialog instead of an inline error.
        execute(R.id.LOAD_CITIES, cityModel.searchLocations(searchQuery), new BaseNetworkObserver<List<GeoLocation>>(getView().getActivity()) {
            @Override
            public void onFinished() {
                super.onFinished();

                getView().setLoading(false);
            }

            @Override
            public void onNoInternetConnection() {
                super.onNoInternetConnection();

                getView().showNetworkDialog();
            }

            @Override
            public void onNext(List<GeoLocation> locations) {
                super.onNext(locations);

                getView().showLocations(locations);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);

                getView().setLoading(true);
            }
        });
    }
}
