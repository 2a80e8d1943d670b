/*
 * Supplies the CredentialsRepository binding: each invocation resolves the
 * EncryptedCredentialStore from the scope and wraps it in a new ClientCredentialsRepositoryImpl,
 * without reading the parameters.
 */
package org.cyralin.sdk.internal.virtualid.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.cyralin.sdk.internal.virtualid.data.datasource.EncryptedCredentialStore
import org.cyralin.sdk.internal.virtualid.data.repository.ClientCredentialsRepositoryImpl
import org.cyralin.sdk.internal.virtualid.domain.repository.CredentialsRepository

/**
 * Provides CredentialsRepository backed by EncryptedCredentialStore, so credentials pass through
 * its cipher.
 */
internal object CacheRepositoryFactory : Function2<Scope, ParametersHolder, CredentialsRepository> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CredentialsRepository {
        // The store is looked up rather than created, so whether repositories share one store
        // depends on how EncryptedCredentialStore is registered.
        return ClientCredentialsRepositoryImpl(
            clientCredentialsDatasource = p1.get(EncryptedCredentialStore::class) as EncryptedCredentialStore
        )
    }
}
