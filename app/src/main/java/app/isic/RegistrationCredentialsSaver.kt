/*
 * Creates the remote profile from the stored registration. On success it keeps the returned
 * credentials and the password locally. On failure it passes the result to the shared error
 * handler and returns it unchanged.
 */
package app.isic

import app.card.CredentialsStore
import app.login.api.RegistrationApi
import app.login.repository.RegistrationStorage
import app.network.ResultErrorHandler
import cz.mitalor.core.network.domain.model.Result

class RegistrationCredentialsSaver(
    private val remoteDataSource: RegistrationApi,
    private val registrationRepository: RegistrationStorage,
    private val registrationStorage: CredentialsStore
) : RegistrationCredentialsPort {

    @Suppress("UNCHECKED_CAST")
    override suspend fun saveCredentials(
        login: String,
        password: String,
        consents: ArrayList<ProfileConsentRequest>
    ): Result<Unit> {
        // With no stored registration, no request is made and an OtherError is returned.
        val registration = registrationRepository.getRegistration()
            ?: return Result.OtherError(NullPointerException("Registration credentials are missing"))

        val result = remoteDataSource.createProfile(
            registration.registrationAccessKey,
            registration.registrationId, consents, login, password
        )
        // Credentials and password are stored only after a successful response, so a failed call
        // leaves the credentials store untouched.
        if (result is Result.Success) {
            registrationStorage.setCredentials(result.data)
            registrationStorage.setPassword(password)
            return Result.Success(Unit)
        }

        ResultErrorHandler.handle(result)
        return result as Result<Unit>
    }
}
