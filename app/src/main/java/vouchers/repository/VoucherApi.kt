/*
 * Retrofit declarations for the voucher endpoints, all suspend functions returning parsed bodies.
 * Voucher ids are Long path segments, and the benefit id is a query parameter when issuing.
 */
package vouchers.repository

import cz.mitalor.core.network.data.entity.RevalidationUrl
import cz.mitalor.feature.vouchers.data.entity.SimplifiedBenefit
import cz.mitalor.feature.vouchers.data.entity.VoucherTo
import cz.mitalor.feature.vouchers.data.entity.VouchersListEntity
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The voucher service: the user's vouchers, issuing, redeeming and refreshing one, and the benefit
 * that a voucher belongs to.
 */
interface VoucherApi {
    /**
     * Paged by limit and offset.
     */
    @GET("voucher/v1")
    suspend fun getVouchers(@Query("limit") limit: Int, @Query("offset") offset: Int): VouchersListEntity

    @GET("voucher/v1/{voucherId}")
    suspend fun getVoucher(@Path("voucherId") voucherId: Long): VoucherTo

    /**
     * Same GET path as getVoucher, with the same body type.
     */
    @GET("voucher/v1/{voucherId}")
    suspend fun getVoucherCode(@Path("voucherId") voucherId: Long): VoucherTo

    @POST("voucher/v1/issue")
    suspend fun issueVoucher(@Query("benefitId") benefitId: Long): VoucherTo

    /**
     * Redeeming is a POST with no body, and the voucher comes back.
     */
    @POST("voucher/v1/{voucherId}/redeem")
    suspend fun useVoucher(@Path("voucherId") voucherId: Long): VoucherTo

    @POST("voucher/v1/{voucherId}/refresh")
    suspend fun refreshVoucher(@Path("voucherId") voucherId: Long): VoucherTo

    /**
     * Here the benefit id is a String. Null lang or appType are left out of the query by Retrofit.
     */
    @GET("benefit/v1/{benefitId}")
    suspend fun getBenefit(@Path("benefitId") benefitId: String, @Query("lang") language: String?, @Query("appType") appType: Int?): SimplifiedBenefit

    @GET("benefit/v1/{benefitId}/redirect")
    suspend fun getBenefitRedirect(@Path("benefitId") benefitId: Long): RevalidationUrl
}
