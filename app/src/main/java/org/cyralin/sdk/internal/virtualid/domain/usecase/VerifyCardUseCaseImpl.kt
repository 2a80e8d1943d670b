/*
 * Verifies a card through the remote lookup and, only on success, stores its CardInfo for later
 * use. All steps run on the injected dispatcher. The call fails early while tokens are stored.
 */
package org.cyralin.sdk.internal.virtualid.domain.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.cyralin.sdk.internal.common.domain.logger.AppLogger
import org.cyralin.sdk.internal.virtualid.data.remote.AuthApi
import org.cyralin.sdk.internal.virtualid.domain.repository.CredentialsRepository
import org.cyralin.sdk.virtualid.model.CardInfo

internal class VerifyCardUseCaseImpl(private val publicApi: AuthApi,
                                    private val credentialsRepository: CredentialsRepository,
                                    private val dispatcher: CoroutineDispatcher = Dispatchers.IO) : VerifyCardUseCase {
    override suspend operator fun invoke(cardInfo: CardInfo): Result<Unit> = withContext(dispatcher) {
        // A stored session means a card was already verified
        if (credentialsRepository.loadTokens() != null) {
            return@withContext Result.failure(IllegalStateException("Access token is stored already. Cannot continue."))
        }
        // Any lookup failure is returned unchanged and its success value is dropped. Result.map
        // does not catch, so an exception from saveCardInfo escapes invoke instead of becoming a
        // failure.
        return@withContext publicApi
                .lookupCard(personName = cardInfo.cardholderName, cardNumber = cardInfo.cardNumber)
                .map {
                    AppLogger.logDebug("Card verification successful -> storing card information for later use")
                    credentialsRepository.saveCardInfo(cardInfo)
                }
    }
}
