/*
 * When the suspending eligibility check returns true, invokes the activation callback with the
 * entry's voucher and benefit ids; otherwise does nothing.
 */
package vouchers.list.ui

import cz.mitalor.feature.vouchers.domain.model.VoucherListEntry

class VoucherBenefitAction(
    private val eligibilityChecker: VoucherEligibilityChecker,
    private val onActivate: (Long, Long) -> Unit,
    private val entry: VoucherListEntry,
) {
    suspend operator fun invoke() {
        if (eligibilityChecker.check()) {
            onActivate(entry.voucherId, entry.benefitId)
        }
    }
}
