/*
 * Declares the registration requests as suspend calls, which RegistrationRepositoryImpl implements
 * over the registration service. The two later calls name a registration by its access key and id.
 */
package app.login.api

import app.isic.ProfileConsentRequest
import cz.mitalor.core.network.domain.model.Credentials
import cz.mitalor.core.network.domain.model.Result
import cz.mitalor.feature.login.domain.model.Registration
import cz.mitalor.feature.login.domain.model.VerifyRegistrationResponse

/**
 * The registration requests, each giving its outcome as a Result.
 */
interface RegistrationApi {
    /**
     * Suspends, so it must be called from a coroutine; it checks the card number against the
     * person's name.
     */
    suspend fun verifyRegistration(isicNumber: String, personName: String): Result<VerifyRegistrationResponse>

    suspend fun completeRegistration(registrationAccessKey: String, registrationId: String): Result<Registration>

    /**
     * The implementation casts the outcome of its request to Credentials inside safeApiCall.
     */
    suspend fun createProfile(
        registrationAccessKey: String,
        registrationId: String,
        consents: List<ProfileConsentRequest>,
        login: String,
        password: String,
    ): Result<Credentials>
}
