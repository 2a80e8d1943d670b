package app.discounts.remote

import cz.mitalor.core.network.data.entity.RevalidationUrl
import cz.mitalor.feature.vouchers.data.entity.SimplifiedBenefit
import retrofit2.http.GET
import retrofit2.http.Path

/** One benefit, and the web address that redeems an online one. */
interface BenefitApi {
    @GET("benefit/v1/{benefitId}")
    suspend fun getBenefit(@Path("benefitId") benefitId: Long): SimplifiedBenefit

    @GET("benefit/v1/{benefitId}/redirect")
    suspend fun getRedirect(@Path("benefitId") benefitId: Long): RevalidationUrl
}
