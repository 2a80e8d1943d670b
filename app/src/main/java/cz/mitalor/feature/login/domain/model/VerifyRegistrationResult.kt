/*
 * Enumerates verification outcomes: two valid kinds, invalid, expired, and two already-attached
 * cases.
 */
package cz.mitalor.feature.login.domain.model

enum class VerifyRegistrationResult {
    VALID,
    VALID_WITH_PARENT_CONSENT,
    INVALID,
    EXPIRED,
    ALREADY_ATTACHED_WITH_ACTIVE_PROFILE,
    ALREADY_ATTACHED_WITH_PENDING_PROFILE
}
