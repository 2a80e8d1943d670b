/*
 * Declares suspendable persistence of IsicBearerTokens and CardInfo with nullable loads;
 * ConfigureUseCaseImpl compares both against the incoming configuration.
 */
package org.cyralin.sdk.internal.virtualid.domain.repository

import org.cyralin.sdk.internal.virtualid.domain.model.IsicBearerTokens
import org.cyralin.sdk.virtualid.model.CardInfo

internal interface CredentialsRepository {
    suspend fun loadTokens(): IsicBearerTokens?
    suspend fun saveTokens(tokens: IsicBearerTokens)
    suspend fun saveCardInfo(cardInfo: CardInfo)
    suspend fun loadCardInfo(): CardInfo?
    suspend fun clear()
}
