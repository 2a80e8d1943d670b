package app.repository

import app.discounts.remote.BenefitApi
import cz.mitalor.core.network.domain.model.Result
import cz.mitalor.feature.vouchers.data.entity.SimplifiedBenefit
import suspension.CoroutineRunner

/** A benefit's details and the address that redeems it on the web. */
class BenefitRepository(private val api: BenefitApi) {
    suspend fun loadBenefitDetail(benefitId: Long): Result<SimplifiedBenefit> =
        CoroutineRunner.runForResult { api.getBenefit(benefitId) }

    suspend fun refreshVoucher(benefitId: Long): Result<String> =
        CoroutineRunner.runForResult { api.getRedirect(benefitId).externalRedirectUrl!! }
}
