/*
 * Handles city search, a short history of recently searched locations, and resolving a saved city
 * name into a location. Location suggestions and top destinations come from the network service,
 * and the history is a Gson list stored in the file "CityRecentSearch". addRecentSearch reads the
 * history, updates a copy, clears the store and writes the new list back.
 * updateLocationFromDestination reads the current filters from the preference helper and, when
 * they hold a city name but no center point, saves the location of the top destination whose title
 * matches that name.
 */
package com.cyralin.app.model;

import au.com.gridstone.rxstore.ListStore;
import au.com.gridstone.rxstore.RxStore;
import au.com.gridstone.rxstore.converters.GsonConverter;

import com.cyralin.app.ISICApplication;
import com.cyralin.app.extensions.ListExtsKt;
import com.cyralin.app.extensions.StringExtsKt;
import com.cyralin.app.extensions.TopDestinationExtsKt;
import com.cyralin.app.model.entities.Filters;
import com.cyralin.app.model.entities.GeoLocation;
import com.cyralin.app.model.entities.GeoLocationResponse;
import com.cyralin.app.model.entities.TopDestination;
import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.network.ISICService;
import com.cyralin.app.util.FileUtils;
import com.cyralin.app.util.LocationUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CityModel {
    private final ISICService service;
    private final ListStore<GeoLocation> recentSearchesStore;
    private final ISICApplication application;
    private final GeneralPreferenceHelper preferenceHelper;

    public CityModel(ISICService service, ISICApplication application, GeneralPreferenceHelper preferenceHelper) {
        this.service = service;
        this.application = application;
        this.preferenceHelper = preferenceHelper;
        // Holds the recent-search history that addRecentSearch, getRecentSearches and
        // recentSearchesSaver all read or write.
        recentSearchesStore = RxStore.list(FileUtils.getFile(application.getApplicationContext(), "CityRecentSearch"), new GsonConverter(), GeoLocation.class);
    }

    /**
     * Clears the store first and only then emits the given list; if the clear fails, nothing is
     * emitted, so the caller's doOnNext never writes the new list.
     */
    private Observable<? extends List<GeoLocation>> emitRecentSearches(final List<GeoLocation> locations) {
        return recentSearchesStore.observeClear()
                .flatMapObservable(new Function<List<GeoLocation>, ObservableSource<? extends List<GeoLocation>>>() {
                    @Override
                    public ObservableSource<? extends List<GeoLocation>> apply(List<GeoLocation> prev) {
                        return Observable.just(locations);
                    }
                });
    }

    /**
     * A copy of the stored list is edited, so the list read from the store is left untouched.
     * addToMostRecent's return value is ignored, so its result must be the change it makes to
     * items; it receives the new location and a cap of 3.
     */
    public Observable<List<GeoLocation>> addRecentSearch(final GeoLocation geoLocation) {
        return recentSearchesStore.get()
                .toObservable()
                .flatMap(new Function<List<GeoLocation>, ObservableSource<? extends List<GeoLocation>>>() {
                    @Override
                    public ObservableSource<? extends List<GeoLocation>> apply(List<GeoLocation> geoLocations) {
                        List<GeoLocation> items = new ArrayList<>(geoLocations);
                        ListExtsKt.addToMostRecent(items, geoLocation, 3);
                        return emitRecentSearches(items);
                    }
                })
                .doOnNext(new Consumer<List<GeoLocation>>() {
                    @Override
                    public void accept(List<GeoLocation> geoLocations) throws Exception {
                        // Runs only after emitRecentSearches has cleared the store, so this put
                        // replaces the old history rather than racing the clear.
                        recentSearchesStore.put(geoLocations);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .defaultIfEmpty(new ArrayList<GeoLocation>());
    }

    /**
     * When only a city name is saved, resolves it to the matching top destination's location
     */
    public Completable updateLocationFromDestination() {
        // The filters decide whether any work is done: the lookup runs only when there is no
        // center point and the city name is not null or blank.
        Filters filters = preferenceHelper.getCurrentFilters();
        final String cityName = filters.getCityName();
        if (!filters.hasCenterPoint() && !StringExtsKt.isNullOrBlank(cityName)) {
            // onErrorReturnItem turns a failed top-destinations request into an empty list, so the
            // Completable still completes, saving nothing, instead of failing.
            return Completable.fromObservable(getTopDestinations().onErrorReturnItem(new ArrayList<TopDestination>())
                    .flatMap(new Function<List<TopDestination>, ObservableSource<TopDestination>>() {
                        @Override
                        public ObservableSource<TopDestination> apply(List<TopDestination> topDestinations) {
                            return Observable.fromIterable(topDestinations);
                        }
                    })
                    .filter(new Predicate<TopDestination>() {
                        @Override
                        public boolean test(TopDestination topDestination) {
                            // Matching ignores case, so a saved name of "prague" matches a
                            // destination titled "Prague"; several destinations with matching
                            // titles each pass the filter.
                            return cityName.equalsIgnoreCase(topDestination.getTitle());
                        }
                    })
                    .concatMap(new Function<TopDestination, ObservableSource<TopDestination>>() {
                        @Override
                        public ObservableSource<TopDestination> apply(TopDestination topDestination) {
                            // getTopDestinations applies observeOn(mainThread), so this save runs
                            // on the main thread; concatMap processes matches one after another in
                            // list order.
                            LocationUtils.saveGeoLocation(application, preferenceHelper, TopDestinationExtsKt.toGeoLocation(topDestination));
                            return Observable.just(topDestination);
                        }
                    }));
        }
        // Reached when a center point already exists or the city name is blank, so the caller gets
        // an immediate completion.
        return Completable.complete();
    }

    public Single<List<GeoLocation>> getRecentSearches() {
        return recentSearchesStore.get()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * A "*" is appended to the query, so "Pra" is sent as "Pra*". defaultIfEmpty makes a stream
     * that completes without an item emit an empty list instead.
     */
    public Observable<List<GeoLocation>> searchLocations(String query) {
        return service.getGeoLocationSuggestions(String.format("%s*", query))
                .map(new Function<GeoLocationResponse, List<GeoLocation>>() {
                    @Override
                    public List<GeoLocation> apply(GeoLocationResponse geoLocationResponse) {
                        return geoLocationResponse.getGeoLocations();
                    }
                })
                .filter(new Predicate<List<GeoLocation>>() {
                    @Override
                    public boolean test(List<GeoLocation> geoLocations) {
                        return geoLocations != null;
                    }
                })
                .defaultIfEmpty(new ArrayList<GeoLocation>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<TopDestination>> getTopDestinations() {
        return service.getTopDestinations()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Returned for use inside another stream's flatMap: each list passed to it is written to the
     * history store, and the written list is emitted. No schedulers are applied, so the write runs
     * on the thread that applies the function.
     */
    public Function<List<GeoLocation>, SingleSource<List<GeoLocation>>> recentSearchesSaver() {
        return new Function<List<GeoLocation>, SingleSource<List<GeoLocation>>>() {
            @Override
            public SingleSource<List<GeoLocation>> apply(List<GeoLocation> geoLocations) {
                return recentSearchesStore.observePut(geoLocations);
            }
        };
    }
}
