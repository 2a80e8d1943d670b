/*
 * Declares suspendable save, nullable load and clear of a single stored Environment value.
 */
package org.cyralin.sdk.internal.virtualid.domain.repository

import org.cyralin.sdk.virtualid.model.Environment

internal interface EnvironmentRepository {
    suspend fun loadEnvironment(): Environment?
    suspend fun saveEnvironment(environment: Environment)
    suspend fun clear()
}
