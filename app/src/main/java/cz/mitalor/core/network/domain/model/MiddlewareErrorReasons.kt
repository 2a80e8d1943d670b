/*
 * String constants for the reason field of MiddlewareError, so it can be compared against named
 * values instead of raw literals. Each constant's value is the camelCase form of its name.
 */
package cz.mitalor.core.network.domain.model

object MiddlewareErrorReasons {
    const val NO_MORE_FREE_VOUCHER = "noMoreFreeVoucher"
    const val CARD_ALREADY_ATTACHED_WITH_PENDING_PROFILE = "cardAlreadyAttachedWithPendingProfile"
    const val CARD_EXPIRED = "cardExpired"
    const val UNMATCHED_NAME = "unmatchedName"
    const val VOUCHER_VALIDITY_EXPIRED = "voucherValidityExpired"
    const val VERIFICATION_INVALID = "verificationInvalid"
    const val CARD_ALREADY_ATTACHED_WITH_ACTIVE_PROFILE =
        "cardAlreadyAttachedWithActiveProfile"
    const val VOUCHER_ALREADY_EXCEED_LIMIT = "voucherAlreadyExceedLimit"
    const val USERNAME_NOT_FOUND = "usernameNotFound"
}
