/*
 * Builds a VirtualIdRepositoryImpl on each invocation by wrapping the VirtualIdStore resolved from
 * the scope, and ignores the parameters holder.
 */
package org.cyralin.sdk.internal.virtualid.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.cyralin.sdk.internal.virtualid.data.datasource.VirtualIdStore
import org.cyralin.sdk.internal.virtualid.domain.repository.VirtualIdRepository
import org.cyralin.sdk.internal.virtualid.data.repository.VirtualIdRepositoryImpl

/**
 * Provides VirtualIdRepository, backed by VirtualIdStore, whatever the object name suggests.
 */
internal object EnvironmentRepositoryFactory : Function2<Scope, ParametersHolder, VirtualIdRepository> {
    override fun invoke(p1: Scope, p2: ParametersHolder): VirtualIdRepository {
        // A missing VirtualIdStore binding makes this lookup throw before any repository exists.
        return VirtualIdRepositoryImpl(virtualIdDatasource = p1.get(VirtualIdStore::class) as VirtualIdStore)
    }
}
