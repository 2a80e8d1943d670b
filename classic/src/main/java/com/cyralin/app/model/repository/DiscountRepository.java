/*
 * Wraps the discount endpoints of ISICService in reactive streams. Each public method starts its
 * request on the io scheduler and delivers results on the Android main thread. Two methods do more
 * than pass through. loadBenefits turns a response into a non-null list of discounts. getVoucher
 * can chain a second request that downloads the voucher's code image and attaches it as a bitmap.
 * Feedback is sent with a metadata map built from the DiscountFeedback fields.
 */
package com.cyralin.app.model.repository;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cyralin.app.model.entities.Discount;
import com.cyralin.app.model.entities.DiscountFeedback;
import com.cyralin.app.model.entities.DiscountLocations;
import com.cyralin.app.model.entities.DiscountResponse;
import com.cyralin.app.model.entities.LocationsResponse;
import com.cyralin.app.model.entities.Voucher;
import com.cyralin.app.network.ISICService;
import com.cyralin.app.ui.fragments.map.entities.Box;
import com.cyralin.app.util.NullSafeMap;

import io.reactivex.Completable;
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

public class DiscountRepository {

    private final ISICService service;

    /**
     * Package-private, so instances come from DiscountRepository_Factory rather than from callers
     * outside the package.
     */
    DiscountRepository(ISICService service) {
        this.service = service;
    }

    public Observable<LocationsResponse<DiscountLocations>> loadDiscountLocations(int providerId, Map<String, String> queries) {

        // The position of subscribeOn in the chain does not matter: the request runs on io, and
        // observeOn makes the result arrive on the main thread.
        return service.getDiscountLocations(providerId, queries)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    public Observable<Discount> getDiscount(int benefitId) {
        return service.getDiscount(benefitId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    public Observable<LocationsResponse<DiscountLocations>> loadLocationsInBox(
            Box box,
            Map<String, String> queries,
            long[] categoryIds,
            String[] providerIds) {
        return service.getDiscountLocationsByBoundingBox(box, queries, categoryIds, providerIds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    public Single<List<Discount>> loadBenefits(
            int providerId,
            int locationId,
            Map<String, String> queries,
            long[] categoryIds,
            String[] providerIds) {
        // Unlike most methods here, this one returns a Single, so exactly one list or one error
        // reaches the caller.
        return service.getDiscountsByProviderAndLocation(providerId, locationId, queries,
                categoryIds, providerIds)
                .map(new Function<DiscountResponse, List<Discount>>() {
                    @Override
                    public List<Discount> apply(DiscountResponse response) {
                        List<Discount> result = response.getItems().getBenefits();
                        // A response with no benefits gives an empty list, so subscribers can
                        // iterate without a null check.
                        if (result == null) {
                            result = new ArrayList<>();
                        }
                        return result;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<Voucher> getVoucher(int benefitId, boolean needsVoucherCodeImage) {
        // With needsVoucherCodeImage false, the issued voucher is returned without its
        // representation being set.
        Single<Voucher> voucher = service.issueVoucher(benefitId);

        if (needsVoucherCodeImage) {
            voucher = voucher
                    .flatMap(new Function<Voucher, SingleSource<? extends Voucher>>() {
                        @Override
                        public SingleSource<? extends Voucher> apply(final Voucher voucher) {
                            // The image request needs the voucher id, so it can only start after
                            // issueVoucher has succeeded.
                            return service.getVoucherCodeImage(voucher.getVoucherId())
                                    .flatMap(new Function<Response<ResponseBody>, SingleSource<? extends Voucher>>() {
                                        @Override
                                        public SingleSource<? extends Voucher> apply(Response<ResponseBody> responseBodyResponse) {
                                            // Decodes the image only when the response carries no
                                            // error body. Otherwise the voucher is still emitted,
                                            // just without a representation. decodeStream gives
                                            // null if the bytes are not a decodable image.
                                            if (responseBodyResponse.errorBody() == null) {
                                                Bitmap bitmap = BitmapFactory.decodeStream(responseBodyResponse.body().source().inputStream());
                                                voucher.setRepresentation(bitmap);
                                            }
                                            // An error from either request still ends the whole
                                            // Single with that error.
                                            return Single.just(voucher);
                                        }
                                    });
                        }
                    });
        }
        // The schedulers are added after the optional flatMap, so both requests run on io and the
        // voucher arrives on the main thread.
        return voucher
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<DiscountResponse> searchDiscounts(
            Map<String, String> queries,
            long[] categoryIds,
            String[] providerIds,
            int offset,
            int limit,
            int forceResult) {
        return service.searchDiscounts(queries, categoryIds, providerIds, offset, limit, forceResult)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    public Completable sendDiscountFeedback(DiscountFeedback discountFeedback) {
        // Sized for the seven metadata entries added below.
        NullSafeMap meta = new NullSafeMap(7);
        meta.putIfNotNull("benefitId", String.valueOf(discountFeedback.getBenefitId()));
        meta.putIfNotNull("providerId", String.valueOf(discountFeedback.getProviderId()));
        meta.putIfNotNull("location", discountFeedback.getLocation());
        meta.putIfNotNull("comment", discountFeedback.getComment());
        meta.putIfNotNull("deviceOS", discountFeedback.getDeviceOS());
        meta.putIfNotNull("deviceModel", discountFeedback.getDeviceModel());
        meta.putIfNotNull("appVersion", discountFeedback.getAppVersion());

        // Message, summary and provider name go as separate arguments; the remaining fields travel
        // in the meta map.
        return service.sendBenefitFeedback(discountFeedback.getMessage(), discountFeedback.getBenefitSummary(), discountFeedback.getProviderName(), meta)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
