package org.cyralin.sdk.internal.virtualid.di

import org.cyralin.sdk.internal.virtualid.data.datasource.VirtualIdStore
import org.cyralin.sdk.internal.virtualid.domain.repository.VirtualIdRepository
import org.cyralin.sdk.internal.virtualid.data.repository.VirtualIdRepositoryImpl

/**
 * Provides VirtualIdRepository, backed by VirtualIdStore, whatever the object name suggests.
 */
internal object EnvironmentRepositoryFactory : Function2<qf.a_2, nf.a_2, VirtualIdRepository> {
    override fun invoke(p1: qf.a_2, p2: nf.a_2): VirtualIdRepository {
        return VirtualIdRepositoryImpl(virtualIdDataSource = p1.a(null, VirtualIdStore::class, null) as VirtualIdStore)
    }
}
