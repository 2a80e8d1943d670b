/*
 * Passes saving, loading and clearing of the environment straight to the environment store; unlike
 * the other repositories here, it keeps no in-memory copy, so each load reads the store again.
 */
package org.cyralin.sdk.internal.virtualid.data.repository

import org.cyralin.sdk.internal.virtualid.data.datasource.EnvironmentStore
import org.cyralin.sdk.internal.virtualid.domain.repository.EnvironmentRepository
import org.cyralin.sdk.virtualid.model.Environment

internal class EnvironmentRepositoryImpl(private val datasource: EnvironmentStore) :
    EnvironmentRepository {

    override suspend fun saveEnvironment(environment: Environment) {
        datasource.saveEnvironment(environment)
    }

    override suspend fun loadEnvironment(): Environment? {
        return datasource.loadEnvironment()
    }

    override suspend fun clear() {
        datasource.clear()
    }
}
