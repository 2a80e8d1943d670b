/*
 * Reads discounts, discount locations and vouchers, and sends discount feedback, all through
 * DiscountRepository. Query maps are built from Filters with FiltersQueries; some methods take the
 * current filters from the preference helper, and others use filters or ids given by the caller.
 * Empty category and card-type arrays are turned into null before they reach the repository.
 * fetchDiscounts and getDiscount subscribe on io and deliver on the main thread; every other
 * method returns the repository stream without schedulers.
 */
package com.cyralin.app.model;

import com.cyralin.app.helper.FiltersQueries;
import com.cyralin.app.model.entities.Discount;
import com.cyralin.app.model.entities.DiscountFeedback;
import com.cyralin.app.model.entities.DiscountLocation;
import com.cyralin.app.model.entities.DiscountLocations;
import com.cyralin.app.model.entities.DiscountResponse;
import com.cyralin.app.model.entities.Filters;
import com.cyralin.app.model.entities.LocationIds;
import com.cyralin.app.model.entities.LocationsResponse;
import com.cyralin.app.model.entities.Voucher;
import com.cyralin.app.model.entities.VoucherSetting;
import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.model.repository.DiscountRepository;
import com.cyralin.app.ui.fragments.map.entities.Box;
import com.cyralin.app.util.StringsMap;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DiscountModel {
    private final DiscountRepository repository;

    private final GeneralPreferenceHelper preferenceHelper;

    public DiscountModel(DiscountRepository repository, GeneralPreferenceHelper preferenceHelper) {
        this.repository = repository;
        this.preferenceHelper = preferenceHelper;
    }

    /**
     * Sends the user location with its radius, the country, city and region ids, and a limit of
     * 100. No schedulers are applied, so callers decide where it runs.
     */
    private Observable<List<DiscountLocation>> fetchLocations(int discountId, Filters filters) {
        FiltersQueries.Builder builder = new FiltersQueries.Builder();
        builder.withUserLocation(filters.getUserLocation(), filters.getRadius());
        builder.withCountryCityRegion(filters.getCountryId(), filters.getCityId(), filters.getRegionId());
        builder.withLimit(100);

        StringsMap params = builder.getParams();
        return repository
            .loadDiscountLocations(discountId, params)
            .map(new Function<LocationsResponse<DiscountLocations>, List<DiscountLocation>>() {
                @Override
                public List<DiscountLocation> apply(LocationsResponse<DiscountLocations> discountLocationsLocationsResponse) {
                    // getItems() must be non-null; a null location list becomes a new empty list.
                    List<DiscountLocation> locations = discountLocationsLocationsResponse.getItems().getLocations();
                    if (locations == null) return new ArrayList<>();
                    return locations;
                }
            });

    }

    /**
     * Both null and empty inputs become null: new long[0] gives null, while {3, 7} is returned as
     * the same array.
     */
    private long[] nullIfEmptyIds(long[] ids) {
        return ids == null || ids.length == 0 ? null : ids;
    }

    private String[] nullIfEmptyNames(String[] names) {
        return names == null || names.length == 0 ? null : names;
    }

    /**
     * Uses basicWithLocationParams, so user-location parameters are included; getLocationsInBox
     * uses basicParams instead and passes the box separately.
     */
    private Observable<DiscountResponse> fetchDiscounts(Filters filters, int offset, int pageSize, int sortKey) {
        Map<String, String> queryMap = new FiltersQueries.Common(filters).basicWithLocationParams();
        long[] categories = nullIfEmptyIds(filters.getCategoryIds());
        String[] cardTypes = nullIfEmptyNames(filters.getCardTypes());

        return repository
            .searchDiscounts(queryMap, categories, cardTypes, offset, pageSize, sortKey)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io());
    }

    public Observable<Discount> getDiscount(int discountId) {
        return repository
            .getDiscount(discountId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io());
    }

    public Observable<List<DiscountLocation>> getLocationsInBox(Box box, Filters filters) {
        Map<String, String> queryMap = new FiltersQueries.Common(filters).basicParams();
        long[] categories = nullIfEmptyIds(filters.getCategoryIds());
        String[] cardTypes = nullIfEmptyNames(filters.getCardTypes());

        return repository
            .loadLocationsInBox(box, queryMap, categories, cardTypes)
            .map(new Function<LocationsResponse<DiscountLocations>, List<DiscountLocation>>() {
                @Override
                public List<DiscountLocation> apply(LocationsResponse<DiscountLocations> locationsResponse) {
                    List<DiscountLocation> locations = locationsResponse.getItems().getLocations();
                    if (locations == null) return new ArrayList<>();
                    return locations;
                }
            });
    }

    public Single<List<Discount>> getDiscounts(int offset, int pageSize, Filters filters) {
        Map<String, String> params = new FiltersQueries.Common(filters).basicWithLocationParams();
        long[] categories = nullIfEmptyIds(filters.getCategoryIds());
        String[] cardTypes = nullIfEmptyNames(filters.getCardTypes());

        return repository.loadBenefits(offset, pageSize, params, categories, cardTypes);
    }

    /**
     * bar is true only when a voucher setting exists and marks either a barcode or a QR code; a
     * discount with no setting gives false.
     */
    public Single<Voucher> getVoucher(Discount discount) {
        VoucherSetting voucherSetting = discount.getVoucherSetting();
        boolean bar = voucherSetting != null && (voucherSetting.isBarCode() || voucherSetting.isQRCode());

        return repository.getVoucher(discount.getBenefitId(), bar);
    }

    public Observable<List<DiscountLocation>> getLocationsForCurrentFilters(int discountId) {
        return fetchLocations(discountId, preferenceHelper.getCurrentFilters());
    }

    /**
     * Overwrites country, region and city on the filters from preferences, while the user location
     * and radius they already hold are still sent by fetchLocations.
     */
    public Observable<List<DiscountLocation>> getLocationsForIds(int discountId, LocationIds locationIds) {
        Filters currentFilters = preferenceHelper.getCurrentFilters();

        currentFilters.setCountryId(locationIds.getCountryId());
        currentFilters.setRegionId(locationIds.getRegionId());
        currentFilters.setCityId(locationIds.getCityId());

        return fetchLocations(discountId, currentFilters);
    }

    public Observable<DiscountResponse> getDiscountResponse(int offset) {
        // Uses a page size of 10 and sort key 1, starting at the caller's offset.
        return fetchDiscounts(preferenceHelper.getCurrentFilters(), offset, 10, 1);
    }

    public Observable<DiscountResponse> getDiscountsFor(Filters filters) {
        // Always starts at offset 0 with up to 100 results and sort key 1.
        return fetchDiscounts(filters, 0, 100, 1);
    }

    public Observable<DiscountResponse> getDiscountsForLocation(int limit, long countryId, long regionId, long cityId) {
        FiltersQueries.Builder builder = new FiltersQueries.Builder();
        // The method's parameters are ordered country, region, city, but the builder takes
        // country, city, region, so the arguments are reordered here. For example, (limit, 1, 2,
        // 3) sends country 1, city 3, region 2.
        builder.withCountryCityRegion(countryId, cityId, regionId);
        StringsMap filters = builder.getParams();
        // No category or card-type filter is sent, the search starts at offset 0, and no
        // schedulers are applied.
        return repository.searchDiscounts(filters, null, null, 0, limit, 1);
    }

    public Completable submitFeedback(DiscountFeedback discountFeedback) {
        return repository.sendDiscountFeedback(discountFeedback);
    }
}
