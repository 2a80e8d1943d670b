/*
 * Reconciles the injected environment and authorization method with what was stored earlier. It
 * loads the stored environment, tokens and card info, decides whether any of them conflict, and if
 * so clears every repository through ClearRepositoriesUseCase. Only after that does it save the
 * new environment and, for client-credentials auth, the new card info, so the clear never wipes
 * the fresh values.
 */
package org.cyralin.sdk.internal.virtualid.domain.usecase

import org.cyralin.sdk.internal.common.domain.logger.AppLogger
import org.cyralin.sdk.internal.virtualid.domain.repository.CredentialsRepository
import org.cyralin.sdk.internal.virtualid.domain.repository.EnvironmentRepository
import org.cyralin.sdk.virtualid.model.AuthorizationMethod
import org.cyralin.sdk.virtualid.model.Environment

internal class ConfigureUseCaseImpl(
    private val authorizationMethod: AuthorizationMethod,
    private val environment: Environment,
    private val environmentRepository: EnvironmentRepository,
    private val clientCredentialsRepository: CredentialsRepository,
    private val clearRepositoriesUseCase: ClearRepositoriesUseCase
): ConfigureUseCase {

    override suspend operator fun invoke() {
        // Retrieve current environment from storage
        val storedEnvironment = environmentRepository.loadEnvironment()
        val storedTokens = clientCredentialsRepository.loadTokens()

        val storedCardInfoOutcome = clientCredentialsRepository.loadCardInfo()
        // Only ClientCredentials carries card info. For any other method this is null, which
        // disables the card-info check and skips saving it.
        val newEnvironmentCardInfo = (authorizationMethod as? AuthorizationMethod.ClientCredentials)?.cardInfo

        // The first matching branch wins. Example: stored and configured environments are equal,
        // stored card info is A and new card info is B, so the second branch returns true.
        val shouldDeleteRepositories = when {
            storedEnvironment != null && storedEnvironment != environment -> {
                AppLogger.logDebug("Environments don't match -> triggering process of clearing data")
                true
            }
            storedCardInfoOutcome != null && newEnvironmentCardInfo != null &&
                    storedCardInfoOutcome != newEnvironmentCardInfo -> {
                AppLogger.logDebug("New Card Info is different from previous -> triggering process of clearing data")
                true
            }
            // Any stored tokens while OAuth is now configured count as a change of method.
            authorizationMethod is AuthorizationMethod.OAuth && storedTokens != null -> {
                AppLogger.logDebug("Authorization method changed -> triggering process of clearing data")
                true
            }
            else -> {
                false
            }
        }

        if (shouldDeleteRepositories) {
            clearRepositoriesUseCase.invoke()
            AppLogger.logDebug("Clearing ... configuration parameters changed")
        }

        // This runs whether or not a clear happened, so the next invoke compares against this
        // environment.
        environmentRepository.saveEnvironment(environment = environment)
        if (newEnvironmentCardInfo != null) {
            clientCredentialsRepository.saveCardInfo(cardInfo = newEnvironmentCardInfo)
        }
    }
}
