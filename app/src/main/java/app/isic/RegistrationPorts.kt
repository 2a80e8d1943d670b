package app.isic

import app.login.repository.RegistrationStorage
import cz.mitalor.core.network.domain.model.Result
import cz.mitalor.feature.login.domain.model.Consent
import cz.mitalor.feature.login.domain.model.VerifyRegistrationResult

/** A consent that the new user gives. */
typealias ProfileConsentRequest = Consent.Type

/** Checks a card for registration and opens the registration. */
interface RegistrationVerifyPort {
    suspend fun checkCardValidity(firstName: String, lastName: String): Result<VerifyRegistrationResult>

    suspend fun completeRegistration(registrationAccessKey: String, verificationCode: String): Result<VerifyRegistrationResult>
}

/** Creates the user of the open registration and stores the user's credentials. */
interface RegistrationCredentialsPort {
    suspend fun saveCredentials(login: String, password: String, consents: ArrayList<ProfileConsentRequest>): Result<Unit>
}

/** Asks a minor's parent for consent. */
interface IsicSource {
    suspend fun sendCalvaTro(email: String): Result<Unit>
}

/** Keeps the (masked) e-mail that the parent's consent was asked at. */
class ConsentSaver(private val storage: RegistrationStorage) {
    fun save(email: String) = storage.setEmail(email)
}
