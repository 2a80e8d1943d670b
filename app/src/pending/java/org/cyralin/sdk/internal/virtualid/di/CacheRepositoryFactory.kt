package org.cyralin.sdk.internal.virtualid.di

import org.cyralin.sdk.internal.virtualid.data.datasource.EncryptedCredentialStore
import org.cyralin.sdk.internal.virtualid.data.repository.ClientCredentialsRepositoryImpl
import org.cyralin.sdk.internal.virtualid.domain.repository.CredentialsRepository

/**
 * Provides CredentialsRepository backed by EncryptedCredentialStore, so credentials pass through
 * its cipher.
 */
internal object CacheRepositoryFactory : Function2<qf.a_2, nf.a_2, CredentialsRepository> {
    override fun invoke(p1: qf.a_2, p2: nf.a_2): CredentialsRepository {
        return ClientCredentialsRepositoryImpl(
            encryptedCredentialStore = p1.a(null, EncryptedCredentialStore::class, null) as EncryptedCredentialStore
        )
    }
}
