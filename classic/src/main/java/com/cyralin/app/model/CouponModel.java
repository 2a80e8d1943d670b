/*
 * Fetches coupons, their locations, voucher counts and vouchers from the network service.
 * getVoucher chooses between two voucher paths: online coupons get only the issued voucher, while
 * others also download a code image, which is decoded into a Bitmap and attached to the voucher.
 * getCouponLocations builds its query through FiltersQueries.Builder before calling the service.
 * Some methods apply io and main-thread schedulers and others return the service stream unchanged.
 */
package com.cyralin.app.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cyralin.app.helper.FiltersQueries;
import com.cyralin.app.model.entities.Coupon;
import com.cyralin.app.model.entities.CouponLocation;
import com.cyralin.app.model.entities.CouponLocations;
import com.cyralin.app.model.entities.CouponResponse;
import com.cyralin.app.model.entities.LocationIds;
import com.cyralin.app.model.entities.LocationsResponse;
import com.cyralin.app.model.entities.Voucher;
import com.cyralin.app.model.entities.VoucherCount;
import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.network.ISICService;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class CouponModel {
    private final ISICService service;
    private final GeneralPreferenceHelper preferenceHelper;

    public CouponModel(ISICService service, GeneralPreferenceHelper preferenceHelper) {
        this.service = service;
        this.preferenceHelper = preferenceHelper;
    }

    private Observable<LocationsResponse<CouponLocations>> fetchLocations(int couponId, Map<String, String> queries) {
        return service.getCouponLocations(couponId, queries)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Makes two requests in sequence: issue the voucher, then fetch the code image by the new
     * voucher's id. The voucher is emitted in both cases; the image only decides whether a
     * representation is attached.
     */
    private Single<Voucher> fetchVoucher(int couponId) {
        return service.issueVoucher(couponId)
                .flatMap(new Function<Voucher, SingleSource<? extends Voucher>>() {
                    @Override
                    public SingleSource<? extends Voucher> apply(final Voucher voucher) {
                        return service.getVoucherCodeImage(voucher.getVoucherId())
                                .flatMap(new Function<Response<ResponseBody>, SingleSource<? extends Voucher>>() {
                                    @Override
                                    public SingleSource<? extends Voucher> apply(Response<ResponseBody> response) {
                                        // Retrofit returns a non-null errorBody only for an
                                        // unsuccessful response, so the image is decoded only from
                                        // a successful one. BitmapFactory.decodeStream returns
                                        // null for data it cannot decode, so the representation
                                        // may still be set to null.
                                        if (response.errorBody() == null) {
                                            Bitmap bitmap = BitmapFactory.decodeStream(response.body().source().inputStream());
                                            voucher.setRepresentation(bitmap);
                                        }
                                        return Single.just(voucher);
                                    }
                                });
                    }
                });
    }

    /**
     * A single request with no image download, used by getVoucher for coupons that are available
     * online.
     */
    private Single<Voucher> fetchOnlineVoucher(int couponId) {
        return service.issueVoucher(couponId);
    }

    /**
     * No schedulers are applied here, so the caller must choose where this runs.
     */
    public Single<VoucherCount> getVoucherCount(int couponId) {
        return service.getVoucherCount(couponId);
    }

    public Single<Voucher> getVoucher(Coupon coupon) {
        // The coupon's benefit id is the id used for every voucher request.
        int couponId = coupon.getBenefitId();

        Single<Voucher> voucherFetcher;
        if (coupon.isAvailableOnline()) {
            voucherFetcher = fetchOnlineVoucher(couponId);
        } else {
            voucherFetcher = fetchVoucher(couponId);
        }

        return voucherFetcher.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Coupon> getCoupon(int couponId) {
        return service.getCoupon(couponId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    public Single<CouponResponse> getCoupons(int couponsFrom, int pageSize, long currentTime) {
        return service.getCoupons(couponsFrom, pageSize, currentTime)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    public Observable<List<CouponLocation>> getCouponLocations(int couponId, LocationIds locationIds) {
        preferenceHelper.getCurrentFilters();
        FiltersQueries.Builder builder = new FiltersQueries.Builder();

        // Only the country comes from locationIds; city and region are passed as 0. For example,
        // country id 5 gives the values (5, 0, 0). The limited-offer flag and a limit of 100 are
        // then added to the same builder.
        builder.withCountryCityRegion(locationIds.getCountryId(), 0L, 0L);
        builder.withLimitedOffer(true);
        builder.withLimit(100);

        return fetchLocations(couponId, builder.getParams())
                .map(new Function<LocationsResponse<CouponLocations>, List<CouponLocation>>() {
                    @Override
                    public List<CouponLocation> apply(LocationsResponse<CouponLocations> couponLocationsLocationsResponse) {
                        // getItems() must be non-null here, or the map throws and the stream
                        // errors; a null location list is replaced with an empty one.
                        List<CouponLocation> locations = couponLocationsLocationsResponse.getItems().getLocations();
                        if (locations == null) return new ArrayList<>();
                        return locations;
                    }
                });
    }
}
