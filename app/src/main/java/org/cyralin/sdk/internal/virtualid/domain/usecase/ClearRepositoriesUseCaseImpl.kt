/*
 * Wipes stored SDK state on a given dispatcher. Virtual ID, card images and the binary cache are
 * cleared on every call, while credentials and environment are cleared only when
 * preserveCredentials is false. The clears run one after another in the order written.
 */
package org.cyralin.sdk.internal.virtualid.domain.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.cyralin.sdk.internal.virtualid.domain.repository.BinaryCacheRepository
import org.cyralin.sdk.internal.virtualid.domain.repository.CardImagesRepository
import org.cyralin.sdk.internal.virtualid.domain.repository.CredentialsRepository
import org.cyralin.sdk.internal.virtualid.domain.repository.EnvironmentRepository
import org.cyralin.sdk.internal.virtualid.domain.repository.VirtualIdRepository

internal class ClearRepositoriesUseCaseImpl(
    private val cardImagesRepository: CardImagesRepository,
    private val binaryCacheRepository: BinaryCacheRepository,
    private val credentialsRepository: CredentialsRepository,
    private val virtualIdRepository: VirtualIdRepository,
    private val environmentRepository: EnvironmentRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ClearRepositoriesUseCase {

    override suspend operator fun invoke(preserveCredentials: Boolean) {
        // The suspending clears run on Dispatchers.IO unless another dispatcher is injected.
        withContext(dispatcher) {
            // If any clear throws, the clears after it are skipped, so stored state can end up
            // partly wiped.
            virtualIdRepository.clear()
            cardImagesRepository.clear()
            binaryCacheRepository.clear()
            // return@withContext exits only the lambda and skips the last two clears. With
            // preserveCredentials = true, the credentials and environment repositories keep their
            // data.
            if (preserveCredentials) return@withContext
            credentialsRepository.clear()
            environmentRepository.clear()
        }
    }
}
