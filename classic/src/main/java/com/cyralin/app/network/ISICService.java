/*
 * Declares the app's REST API for Retrofit, with one HTTP call per method. The return type sets
 * how the result arrives: Observable or Single for a parsed body, Completable when only success or
 * failure matters, and Response<ResponseBody> when raw bytes and the status are needed. Each path
 * starts with a slash, so it resolves against the host of the base URL and replaces the base URL's
 * own path. @Field values go url-encoded into the form body, @Query values go into the URL, and
 * @QueryMap adds free-form options beside the fixed parameters.
 */
package com.cyralin.app.network;

import com.cyralin.app.model.entities.CategoriesResponse;
import com.cyralin.app.model.entities.CountriesResponse;
import com.cyralin.app.model.entities.CountryPurchaseUrlResponse;
import com.cyralin.app.model.entities.Coupon;
import com.cyralin.app.model.entities.CouponLocations;
import com.cyralin.app.model.entities.CouponResponse;
import com.cyralin.app.model.entities.Discount;
import com.cyralin.app.model.entities.DiscountLocations;
import com.cyralin.app.model.entities.DiscountResponse;
import com.cyralin.app.model.entities.EmptyRequestBody;
import com.cyralin.app.model.entities.GeoLocationResponse;
import com.cyralin.app.model.entities.IsicFavorite;
import com.cyralin.app.model.entities.LocationsResponse;
import com.cyralin.app.model.entities.NewsFeed;
import com.cyralin.app.model.entities.ProfileDetails;
import com.cyralin.app.model.entities.SuggestionsResponse;
import com.cyralin.app.model.entities.SupportedVersion;
import com.cyralin.app.model.entities.TopDestination;
import com.cyralin.app.model.entities.Verification;
import com.cyralin.app.model.entities.Voucher;
import com.cyralin.app.model.entities.VoucherCount;
import com.cyralin.app.ui.fragments.map.entities.Box;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ISICService {

    @GET("/api/isic/v1/terms")
    Observable<String> getTerms(@Query("term") String term, @Query("language") String language);

    @GET("/api/geolocation/v2/suggestions")
    Observable<GeoLocationResponse> getGeoLocationSuggestions(@Query("patterns") String patterns);

    /**
     * Returns the raw response so the caller gets the image bytes and the status; the Content-Type
     * header is set on the outgoing request.
     */
    @GET("/api/user/v1/photo")
    @Headers("Content-Type: image/jpeg;charset=UTF-8")
    Observable<Response<ResponseBody>> getProfilePhoto();

    /**
     * Both verify calls post to the same path and differ only in the second field sent with the
     * card number: name here, dateOfBirth below.
     */
    @FormUrlEncoded
    @POST("/api/user/v1/verify/card")
    Single<Verification> verifyCardWithName(@Field("cardNumber") String cardNumber, @Field("name") String name);

    @FormUrlEncoded
    @POST("/api/user/v1/verify/card")
    Single<Verification> verifyCardWithDateOfBirth(@Field("cardNumber") String cardNumber, @Field("dateOfBirth") String dateOfBirth);

    @FormUrlEncoded
    @POST("/api/card/v1/newcard")
    Completable addNewCard(@Field("cardNumber") String cardNumber);

    @FormUrlEncoded
    @POST("/api/user/v1/verify/password")
    Observable<Boolean> verifyPassword(@Field("password") String password);

    /**
     * The includeCardPreview=true query is fixed in the path string, so it is sent on every call.
     */
    @GET("/api/user/v1/profile?includeCardPreview=true")
    Observable<ProfileDetails> getProfile();

    @FormUrlEncoded
    @PUT("/api/user/v1/profile")
    Observable<ProfileDetails> updatePhoneNumber(@Field("phoneNumber") String phoneNumber);

    @POST("/api/card/v1/email/renew/card")
    Completable renewCard(@Body EmptyRequestBody emptyRequestBody);

    /**
     * The card type fills the path segment; the raw response carries the image bytes.
     */
    @GET("/api/card/v3/image/{cardType}")
    @Headers("Content-Type: image/jpeg;charset=UTF-8")
    Single<Response<ResponseBody>> getCardImage(@Path("cardType") String cardType);

    /**
     * Multipart upload of a single part that the caller has already built, including its own part
     * headers and media type.
     */
    @Multipart
    @POST("/api/google/v1/image/upload")
    Completable uploadImage(@Part MultipartBody.Part imageData);

    /**
     * The Java parameter is named providerId, but its value is sent as the benefitId query
     * parameter.
     */
    @GET("/api/offer/v1/voucher/count")
    Single<VoucherCount> getVoucherCount(@Query("benefitId") int providerId);

    /**
     * The offset value is passed unchanged; a null organizationId leaves that query parameter out.
     */
    @GET("/api/news/v1")
    Single<NewsFeed> getNewsFeed(@Query("limit") int limit,
                                 @Query("offset") int zeroIndexedLastPageLoaded,
                                 @Query("languageCode") String language,
                                 @Query("organizationId") Integer organizationId);

    @GET("/api/toplocation/v1")
    Observable<List<TopDestination>> getTopDestinations();

    /**
     * limit=100 is fixed in the path, and rootOnly adds root=true or root=false.
     */
    @GET("/api/benefit/v1/categories?limit=100")
    Observable<CategoriesResponse> getCategories(@Query("root") boolean rootOnly);

    @GET("/api/benefit/v1/suggestions")
    Observable<SuggestionsResponse> getSuggestions(@Query("text") String text);

    /**
     * Each array repeats its query name once per element, so categoryIds {3, 7} becomes
     * categoryIds=3&categoryIds=7; a null array leaves the name out.
     */
    @GET("/api/benefit/v1")
    Single<DiscountResponse> getDiscountsByProviderAndLocation(@Query("providerIds") int providerId,
                                                               @Query("locationIds") int locationId,
                                                               @QueryMap Map<String, String> queryMap,
                                                               @Query("categoryIds") long[] categoryIds,
                                                               @Query("cardTypes") String[] cardTypes);

    /**
     * count=true is fixed in the path; offset, limit and mediaLimit page the results and are sent
     * next to the searchOptions map.
     */
    @GET("/api/benefit/v1/search?count=true")
    Observable<DiscountResponse> searchDiscounts(@QueryMap Map<String, String> searchOptions,
                                                 @Query("categoryIds") long[] categoryIds,
                                                 @Query("cardTypes") String[] cardTypes,
                                                 @Query("offset") int offset,
                                                 @Query("limit") int limit,
                                                 @Query("mediaLimit") int mediaLimit);

    @GET("/api/benefit/v1/{discountId}")
    Observable<Discount> getDiscount(@Path("discountId") int discountId);

    @GET("/api/benefit/v1/favorite")
    Observable<DiscountResponse> getFavoriteDiscounts();

    /**
     * Returns the created favorite, while the batch and delete calls only report completion.
     */
    @FormUrlEncoded
    @POST("/api/benefit/v1/favorite")
    Observable<IsicFavorite> addFavorite(@Field("benefitId") long discountId, @Field("entityType") long entityId);

    /**
     * Each list repeats its field name once per element, so idsToAdd [1, 2] becomes
     * idsToAdd=1&idsToAdd=2 in the form body.
     */
    @FormUrlEncoded
    @POST("/api/benefit/v1/favorite/batch")
    Completable updateFavoritesBatch(@Field("idsToAdd") List<Long> idsToAdd, @Field("idsToRemove") List<Long> idsToRemove);

    @DELETE("/api/benefit/v1/favorite/{benefitId}")
    Completable removeFavorite(@Path("benefitId") int discountId);

    /**
     * fetchBenefits=true is fixed in the path; the Box becomes the boundingBox value through its
     * toString, unless a string converter for Box is registered.
     */
    @GET("/api/benefit/v1/search/locations/byboundingbox?fetchBenefits=true")
    Observable<LocationsResponse<DiscountLocations>> getDiscountLocationsByBoundingBox(@Query("boundingBox") Box boundingBox, @QueryMap Map<String, String> searchOptions, @Query("categoryIds") long[] categoryIds, @Query("cardTypes") String[] cardTypes);

    @GET("/api/benefit/v1/{benefitId}/locations")
    Observable<LocationsResponse<DiscountLocations>> getDiscountLocations(@Path("benefitId") int discountId, @QueryMap Map<String, String> searchOptions);

    @GET("/api/offer/v1/{couponId}")
    Observable<Coupon> getCoupon(@Path("couponId") int couponId);

    /**
     * Uses the benefit locations path, with the coupon id as the path segment.
     */
    @GET("/api/benefit/v1/{couponId}/locations")
    Observable<LocationsResponse<CouponLocations>> getCouponLocations(@Path("couponId") int couponId, @QueryMap Map<String, String> searchOptions);

    @GET("/api/offer/v1")
    Single<CouponResponse> getCoupons(@Query("offset") int offset, @Query("limit") int limit, @Query("countryGeoId") long country);

    /**
     * Both countries calls use the same path; this one adds a createdSince query, while
     * getAllCountries sends no query.
     */
    @GET("/api/offer/v1/countries")
    Single<CountriesResponse> getCountriesCreatedSince(@Query("createdSince") String createdSince);

    @GET("/api/offer/v1/countries")
    Single<CountriesResponse> getAllCountries();

    @FormUrlEncoded
    @POST("/api/offer/v1/issue")
    Single<Voucher> issueVoucher(@Field("benefitId") int benefitId);

    @GET("/api/lp/v1/localpurchases")
    Single<CountryPurchaseUrlResponse> getLocalPurchaseUrls();

    @GET("/api/app/v1/latest")
    Maybe<SupportedVersion> getLatestSupportedVersion();

    /**
     * Eight form fields describe the message, the sender and the device.
     */
    @FormUrlEncoded
    @POST("/api/email/v1/contact")
    Completable sendContactMessage(@Field("name") String name, @Field("email") String email, @Field("message") String message, @Field("category") String category, @Field(
            "cardNumber") String cardNumber, @Field("deviceOS") String deviceOS, @Field("deviceModel") String deviceModel, @Field("appVersion") String appVersion);

    /**
     * Sends form fields in the body and searchOptions as URL query parameters.
     */
    @FormUrlEncoded
    @POST("/api/email/v1/benefit/feedback")
    Completable sendBenefitFeedback(@Field("topic") String topic, @Field("benefitSummary") String benefitSummary, @Field("providerName") String providerName, @QueryMap Map<String,
            String> searchOptions);

    /**
     * The voucher id fills the path, and the raw response carries the image bytes.
     */
    @GET("/api/offer/v1/{voucherId}/code")
    @Headers("Content-Type: image/jpeg;charset=UTF-8")
    Single<Response<ResponseBody>> getVoucherCodeImage(@Path("voucherId") long voucherId);

    @FormUrlEncoded
    @POST("/api/device/v1")
    Completable registerDevice(@Field("deviceToken") String token, @Field("deviceType") String deviceType);

    /**
     * The DELETE has no form body, so the token goes into the query string.
     */
    @DELETE("/api/device/v1")
    Completable unregisterDevice(@Query("deviceToken") String token);

    /**
     * Same endpoint as sendMessageEvent; this variant also sends a userId field.
     */
    @FormUrlEncoded
    @POST("/api/v1/message")
    Completable sendMessageEventForUser(@Field("campaignId") String campaignId, @Field("messageId") String messageId, @Field("messageDetails") String messageDetails, @Field("userId") String userId);

    @FormUrlEncoded
    @POST("/api/v1/message")
    Completable sendMessageEvent(@Field("campaignId") String campaignId, @Field("messageId") String messageId, @Field("messageDetails") String messageDetails);
}
