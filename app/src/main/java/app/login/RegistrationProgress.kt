/*
 * Tracks the user's place in registration by reading and saving a RegistrationStep through the
 * injected use cases, which it reaches through their storage and repository fields. getCurrentStep
 * returns a step read once at construction, while setCurrentStep reads the stored step again
 * before it saves. isSubmitting reports whether an email is held, and advance wipes the stored
 * email, registration and step.
 */
package app.login

import app.login.domain.ClearRegistrationDataUseCase
import app.login.domain.GetRegistrationStepUseCase
import app.login.domain.OnStepChangedContributor
import app.login.domain.RegistrationSubmitter
import cz.mitalor.feature.login.domain.model.RegistrationStep

class RegistrationProgress(
    private val getRegistrationStepUseCase: GetRegistrationStepUseCase,
    private val onStepChanged: OnStepChangedContributor,
    private val clearRegistrationDataUseCase: ClearRegistrationDataUseCase,
    private val registrationSubmitter: RegistrationSubmitter,
) : RegistrationViewModel() {

    /**
     * Read once here, so later saves through setCurrentStep do not change what getCurrentStep
     * returns.
     */
    private val currentStepField = getRegistrationStepUseCase.getStep()

    override fun getCurrentStep(): RegistrationStep = currentStepField

    // Reads the held email, loading it from preferences and caching it when not yet held.
    override fun isSubmitting(): Boolean {
            val storage = registrationSubmitter.storage
            var email = storage.cachedEmail
            if (email == null) {
                email = storage.preferences.getString("email", null)
                storage.cachedEmail = email
            }
            return email != null
        }

    override fun advance() {
        val storage = clearRegistrationDataUseCase.storage
        storage.setEmail(null)
        storage.setRegistration(null)
        storage.setRegistrationStep(null)
    }

    // Only moves the saved step forward.
    override fun setCurrentStep(registrationStep: RegistrationStep) {
        val current = getRegistrationStepUseCase.getStep()
        // Equal or earlier steps are ignored: a step of ordinal 2 over a stored ordinal of 3 saves
        // nothing.
        if (registrationStep.ordinal > current.ordinal) {
            onStepChanged.stepRepository.setRegistrationStep(registrationStep)
        }
    }
}
