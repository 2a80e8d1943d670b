package app.login.domain

import app.login.repository.RegistrationStorage
import cz.mitalor.feature.login.domain.model.RegistrationStep

/** The step that the registration reached; a registration not started is at its first step. */
class GetRegistrationStepUseCase(private val storage: RegistrationStorage) {
    fun getStep(): RegistrationStep =
        storage.preferences.getString("registration_step", null)
            ?.let { storage.moshiLazy.value.adapter(RegistrationStep::class.java).fromJson(it) }
            ?: RegistrationStep.VERIFY_REGISTRATION
}

/** Stores the step that the registration reached. */
class OnStepChangedContributor(val stepRepository: RegistrationStorage)

/** Drops the registration's data once the user exists. */
class ClearRegistrationDataUseCase(val storage: RegistrationStorage)

/** Reads whether the parent's consent was asked for (its e-mail is kept). */
class RegistrationSubmitter(val storage: RegistrationStorage)
