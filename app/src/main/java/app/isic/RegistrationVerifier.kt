/*
 * Verifies a card holder's name, first against the card cache and then through the registration
 * API. Known rejection reasons become result values rather than errors. When the card is valid, it
 * completes the registration, which stores the returned registration and reports whether parent
 * consent is needed. Every return path of checkCardValidity first tracks a successful or
 * unsuccessful check event.
 */
package app.isic

import app.analytics.EventTracker
import app.card.CardCacheRepository as CardRepository
import app.login.api.RegistrationApi
import app.login.repository.RegistrationStorage
import app.network.ResultErrorHandler
import cz.mitalor.core.common.domain.model.CardValidityCheckSuccessfulEvent
import cz.mitalor.core.common.domain.model.CardValidityCheckUnsuccessfulEvent
import cz.mitalor.core.network.domain.model.Result
import cz.mitalor.feature.login.domain.model.VerifyRegistrationResponse
import cz.mitalor.feature.login.domain.model.VerifyRegistrationResult

class RegistrationVerifier(
    private val remoteDataSource: RegistrationApi,
    private val registrationRepository: RegistrationStorage,
    private val cardRepository: CardRepository,
    private val analyticsTracker: EventTracker
) : RegistrationVerifyPort {

    @Suppress("UNCHECKED_CAST")
    override suspend fun completeRegistration(
        registrationAccessKey: String,
        verificationCode: String
    ): Result<VerifyRegistrationResult> {
        val result = remoteDataSource.completeRegistration(registrationAccessKey, verificationCode)
        if (result is Result.Success) {
            val registration = result.data
            // The registration is stored before the result is chosen. isCalvaTroRequired selects
            // VALID_WITH_PARENT_CONSENT over VALID.
            registrationRepository.setRegistration(registration)

            return if (registration.isCalvaTroRequired)
                Result.Success(VerifyRegistrationResult.VALID_WITH_PARENT_CONSENT)
            else
                Result.Success(VerifyRegistrationResult.VALID)
        }

        ResultErrorHandler.handle(result)
        return result as Result<VerifyRegistrationResult>
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun checkCardValidity(firstName: String, lastName: String): Result<VerifyRegistrationResult> {
        cardRepository.checkCardValidity(lastName, firstName).also { result ->
            if (result !is Result.Success) {
                // An error code is read only from HTTP errors; any other failure is tracked with a
                // null code.
                analyticsTracker.track(CardValidityCheckUnsuccessfulEvent((result as? Result.HttpError)?.middlewareError?.errorCode))

                // For a 422 response, known middleware reasons map to successful results; for
                // example, cardExpired gives Success(EXPIRED). Any other reason falls through to
                // the generic error path.
                if (result is Result.HttpError.UnprocessableEntity) {
                    when(result.middlewareError?.reason) {
                        "cardAlreadyAttachedWithActiveProfile" -> return Result.Success(VerifyRegistrationResult.ALREADY_ATTACHED_WITH_ACTIVE_PROFILE)
                        "cardAlreadyAttachedWithPendingProfile" -> return Result.Success(VerifyRegistrationResult.ALREADY_ATTACHED_WITH_PENDING_PROFILE)
                        "cardExpired" -> return Result.Success(VerifyRegistrationResult.EXPIRED)
                        "verificationInvalid", "unmatchedName" -> return Result.Success(VerifyRegistrationResult.INVALID)
                    }
                }

                ResultErrorHandler.handle(result)
                return result as Result<VerifyRegistrationResult>
            }
        }

        // Reached only after the cache check succeeded. A failure here is tracked and handled but
        // gets no reason mapping.
        val verifyRegistrationResult = remoteDataSource.verifyRegistration(lastName, firstName).also { result ->
            if (result !is Result.Success) {
                analyticsTracker.track(CardValidityCheckUnsuccessfulEvent((result as? Result.HttpError)?.middlewareError?.errorCode))
                ResultErrorHandler.handle(result)
                return result as Result<VerifyRegistrationResult>
            }
        }

        // The cast cannot fail, because every non-success result already returned inside the also
        // block.
        val data = (verifyRegistrationResult as Result.Success<VerifyRegistrationResponse>).data

        // Any result other than VALID, such as INVALID, is returned directly and tracked as a
        // successful check. Completion runs only for VALID.
        if (data.result != VerifyRegistrationResult.VALID) {
            analyticsTracker.track(CardValidityCheckSuccessfulEvent)
            return Result.Success(data.result)
        }

        // The response's registrationAccessKey and registrationId become the access key and
        // verification code of completeRegistration, whose outcome decides which event is tracked.
        return completeRegistration(data.registrationAccessKey, data.registrationId).also { result ->
            if (result is Result.Success)
                analyticsTracker.track(CardValidityCheckSuccessfulEvent)
            else
                analyticsTracker.track(CardValidityCheckUnsuccessfulEvent((result as? Result.HttpError)?.middlewareError?.errorCode))
        }
    }
}
