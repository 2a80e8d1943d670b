package app.login.repository

import api.safeApiCall
import app.isic.IsicSource
import app.isic.ProfileConsentRequest
import app.login.api.RegistrationApi
import app.security.auth.AuthRepository
import cz.mitalor.core.network.domain.model.Credentials
import cz.mitalor.core.network.domain.model.Result

typealias RegistrationRepository = RegistrationRepositoryImpl

/**
 * The registration requests on the registration service [api], for the registration kept in
 * [registrationStorage].
 */
class RegistrationRepositoryImpl(
    val api: app.registration.RegistrationApi,
    val registrationStorage: RegistrationStorage,
) : RegistrationApi, IsicSource, AuthRepository {

    override suspend fun verifyRegistration(isicNumber: String, personName: String) =
        safeApiCall { VerifyRegistrationCode(this, isicNumber, personName)() }

    override suspend fun completeRegistration(registrationAccessKey: String, registrationId: String) =
        safeApiCall { RegistrationContextLoader(this, registrationId, registrationAccessKey)() }

    override suspend fun createProfile(
        registrationAccessKey: String,
        registrationId: String,
        consents: List<ProfileConsentRequest>,
        login: String,
        password: String,
    ) = safeApiCall { ProfileConsentUpdate(this, registrationId, registrationAccessKey, consents, login, password)() as Credentials }

    /** Asks the parent of a minor for consent: the parent gets an e-mail with a code. */
    override suspend fun sendCalvaTro(email: String): Result<Unit> = safeApiCall {
        val registration = checkNotNull(registrationStorage.getRegistration()) { "Registration credentials are missing" }
        UpdateConsentType(this, registration.registrationId, registration.registrationAccessKey, email)()
    }

    /** Sends the parent's e-mail with the code again. */
    override suspend fun sendEmailCode(email: String): Result<Unit> = sendCalvaTro(email)
}
