package org.cyralin.sdk.internal.virtualid.di

import org.cyralin.sdk.internal.virtualid.data.datasource.EnvironmentStore
import org.cyralin.sdk.internal.virtualid.data.repository.EnvironmentRepositoryImpl
import org.cyralin.sdk.internal.virtualid.domain.repository.EnvironmentRepository

/**
 * Provides EnvironmentRepository, backed by EnvironmentStore, whatever the object name suggests.
 */
internal object VirtualIdRepositoryFactory : Function2<qf.a_2, nf.a_2, EnvironmentRepository> {
    override fun invoke(p1: qf.a_2, p2: nf.a_2): EnvironmentRepository {
        return EnvironmentRepositoryImpl(environmentDataSource = p1.a(null, EnvironmentStore::class, null) as EnvironmentStore)
    }
}
