/*
 * Declares suspendable save, nullable load and clear of one stored VirtualIdInfo.
 */
package org.cyralin.sdk.internal.virtualid.domain.repository

import org.cyralin.sdk.internal.virtualid.domain.model.VirtualIdInfo

internal interface VirtualIdRepository {
    suspend fun loadVirtualId(): VirtualIdInfo?
    suspend fun saveVirtualId(virtualId: VirtualIdInfo)
    suspend fun clear()
}
