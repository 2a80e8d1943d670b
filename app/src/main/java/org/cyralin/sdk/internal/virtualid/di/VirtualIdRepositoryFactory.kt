/*
 * Builds an EnvironmentRepositoryImpl on each invocation around the EnvironmentStore resolved from
 * the scope, and ignores the parameters holder.
 */
package org.cyralin.sdk.internal.virtualid.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.cyralin.sdk.internal.virtualid.data.datasource.EnvironmentStore
import org.cyralin.sdk.internal.virtualid.data.repository.EnvironmentRepositoryImpl
import org.cyralin.sdk.internal.virtualid.domain.repository.EnvironmentRepository

/**
 * Provides EnvironmentRepository, backed by EnvironmentStore, whatever the object name suggests.
 */
internal object VirtualIdRepositoryFactory : Function2<Scope, ParametersHolder, EnvironmentRepository> {
    override fun invoke(p1: Scope, p2: ParametersHolder): EnvironmentRepository {
        // The store is resolved here, not built, so its preferences file is whatever the
        // EnvironmentStore binding opens.
        return EnvironmentRepositoryImpl(datasource = p1.get(EnvironmentStore::class) as EnvironmentStore)
    }
}
