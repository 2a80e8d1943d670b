/*
 * Pairs the registration access key and id with one verification result.
 */
package cz.mitalor.feature.login.domain.model

data class VerifyRegistrationResponse(
    val registrationAccessKey: String,
    val registrationId: String,
    val result: VerifyRegistrationResult
)
