/*
 * Sends an ISIC number and person name to submitVerification and turns the reply into a
 * VerifyRegistrationResponse holding the returned registration id, access key and a VALID, EXPIRED
 * or INVALID result.
 */
package app.login.repository

import cz.mitalor.feature.login.data.entity.VerificationTo
import cz.mitalor.feature.login.domain.model.VerifyRegistrationResponse
import cz.mitalor.feature.login.domain.model.VerifyRegistrationResult

class VerifyRegistrationCode(
    private val service: RegistrationRepositoryImpl,
    private val isicNumber: String,
    private val personName: String
) {
    suspend operator fun invoke(): VerifyRegistrationResponse {
        val verification = VerificationTo(isicNumber = isicNumber, personName = personName)

        val verificationTo = service.api.submitVerification(verification)

        // Branches are tried in order, so a VALID result wins whatever the reason. A reason string
        // equal to VALID_IN_FUTURE's value also counts as VALID. Only EXPIRED's value gives
        // EXPIRED, and anything else, null included, is INVALID.
        val verificationResult =
            when {
                verificationTo.result == VerificationTo.Result.VALID -> VerifyRegistrationResult.VALID
                verificationTo.reason == VerificationTo.Reason.VALID_IN_FUTURE.value -> VerifyRegistrationResult.VALID
                verificationTo.reason == VerificationTo.Reason.EXPIRED.value ->
                    VerifyRegistrationResult.EXPIRED

                else -> VerifyRegistrationResult.INVALID
            }

        // The server must return both id and key even for an invalid result, or this throws
        // NullPointerException.
        return VerifyRegistrationResponse(
            registrationAccessKey = verificationTo.registrationAccessKey!!,
            registrationId = verificationTo.registrationId!!,
            result = verificationResult
        )
    }
}
