/*
 * Keeps in-memory copies of the tokens and card info held by the encrypted credential store,
 * writing through to the store on each save. A load reads the store only while the matching cached
 * value is null, so a null result is read again on every call. clear drops both copies before
 * clearing the store.
 */
package org.cyralin.sdk.internal.virtualid.data.repository

import org.cyralin.sdk.internal.virtualid.data.datasource.EncryptedCredentialStore
import org.cyralin.sdk.internal.virtualid.domain.model.IsicBearerTokens
import org.cyralin.sdk.internal.virtualid.domain.repository.CredentialsRepository
import org.cyralin.sdk.virtualid.model.CardInfo

internal class ClientCredentialsRepositoryImpl(
    private val clientCredentialsDatasource: EncryptedCredentialStore,
) : CredentialsRepository {
    private var cachedTokens: IsicBearerTokens? = null
    private var cachedCardInfo: CardInfo? = null

    /**
     * The store write comes first, so if it throws, the cache keeps its older value.
     */
    override suspend fun saveTokens(tokens: IsicBearerTokens) {
        clientCredentialsDatasource.saveTokens(tokens)
        cachedTokens = tokens
    }

    override suspend fun loadTokens(): IsicBearerTokens? {
        if (cachedTokens == null) {
            cachedTokens = clientCredentialsDatasource.loadTokens()
        }

        return cachedTokens
    }

    override suspend fun saveCardInfo(cardInfo: CardInfo) {
        clientCredentialsDatasource.saveCardInfo(cardInfo)
        cachedCardInfo = cardInfo
    }

    override suspend fun loadCardInfo(): CardInfo? {
        if (cachedCardInfo == null) {
            cachedCardInfo = clientCredentialsDatasource.loadCardInfo()
        }

        return cachedCardInfo
    }

    override suspend fun clear() {
        cachedTokens = null
        cachedCardInfo = null
        clientCredentialsDatasource.clear()
    }
}
