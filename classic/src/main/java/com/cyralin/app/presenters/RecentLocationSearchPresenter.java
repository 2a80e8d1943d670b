/*
 * Loads and updates the user's recent location searches through CityModel and shows each resulting
 * list on the view. Attaching a view starts a load at once. Adding a location reads the stored
 * list, moves the new entry to the most recent place in a copy with a limit of 3, saves the copy
 * through the model's saver and shows what the saver emits.
 */
package com.cyralin.app.presenters;

import com.cyralin.app.extensions.ListExtsKt;
import com.cyralin.app.model.CityModel;
import com.cyralin.app.model.entities.GeoLocation;
import com.cyralin.app.network.BaseObserver;
import com.cyralin.app.vista.RecentLocationSearchVista;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class RecentLocationSearchPresenter extends RxPresenter<RecentLocationSearchVista> {

    private final CityModel cityModel;

    public RecentLocationSearchPresenter(CityModel cityModel) {
        this.cityModel = cityModel;
    }

    @Override
    public void attachView(RecentLocationSearchVista view) {
        super.attachView(view);

        // Runs after super.attachView so that getView and getContext already refer to the new
        // view.
        loadRecentLocations();
    }

    public void loadRecentLocations() {
        subscribeSingle(cityModel.getRecentSearches(), new BaseObserver<List<GeoLocation>>(getContext()) {
            @Override
            public void onNext(List<GeoLocation> geoLocations) {
                getView().showRecentLocations(geoLocations);
            }
        });
    }

    public void addRecentLocation(final GeoLocation location) {
        subscribeSingle(cityModel.getRecentSearches()
                .map(new Function<List<GeoLocation>, List<GeoLocation>>() {
                    @Override
                    public List<GeoLocation> apply(List<GeoLocation> items) {
                        // Works on a copy so the list emitted by the model is not changed in
                        // place.
                        List<GeoLocation> result = new ArrayList<>(items);
                        ListExtsKt.addToMostRecent(result, location, 3);
                        return result;
                    }
                })
                .flatMap(cityModel.recentSearchesSaver()), new BaseObserver<List<GeoLocation>>(getContext()) {
            @Override
            public void onNext(List<GeoLocation> locations) {
                super.onNext(locations);

                getView().showRecentLocations(locations);
            }
        });
    }
}
