/*
 * Wraps every call in safeApiCall, so callers get a Result instead of the call's exception. Most
 * loaders get the repository itself, so they reach api and preferences through it.
 */
package vouchers.repository

import api.safeApiCall
import app.preferences.PreferencesStore
import cz.mitalor.core.network.domain.model.Result
import cz.mitalor.feature.vouchers.domain.model.Benefit
import cz.mitalor.feature.vouchers.domain.model.VoucherInstance
import cz.mitalor.feature.vouchers.domain.model.VoucherListEntry

/**
 * The receiver of the loaders in this package: each call gives its outcome as a Result.
 */
class VoucherRepository internal constructor(
    val api: VoucherApi,
    internal val preferences: PreferencesStore,
) {
    suspend fun getVouchers(): Result<List<VoucherListEntry>> = safeApiCall { voucherListLoader(this) }

    suspend fun getVoucher(voucherId: Long): Result<VoucherInstance> = safeApiCall { voucherDetailLoader(this, voucherId) }

    suspend fun getVoucherCode(voucherId: Long): Result<VoucherInstance> = safeApiCall { voucherCodeLoader(this, voucherId) }

    suspend fun getBenefit(benefitId: Long): Result<Benefit> = safeApiCall { benefitDetailLoader(this, benefitId) }

    /**
     * A null externalRedirectUrl throws inside the safeApiCall block.
     */
    suspend fun getBenefitWebUrl(benefitId: Long): Result<String> =
        safeApiCall { api.getBenefitRedirect(benefitId).externalRedirectUrl!! }

    /**
     * The issued voucher is mapped directly, with a VoucherCodeUrl built on this repository.
     */
    suspend fun issueVoucher(benefitId: Long): Result<VoucherInstance> =
        safeApiCall { jb.VoucherMapper.map(api.issueVoucher(benefitId), VoucherCodeUrl(this, 0)) }

    /**
     * Only success matters to callers, so the value is Unit.
     */
    suspend fun redeemVoucher(voucherId: Long): Result<Unit> = safeApiCall { voucherActionRunner(this, voucherId) }

    suspend fun refreshVoucher(voucherId: Long) = safeApiCall { voucherRefresher(this, voucherId) }
}
