/*
 * Keeps an in-memory copy of the virtual ID from the virtual ID store, writing through on save and
 * reading the store only while the copy is null. Unlike the credentials repository, clear empties
 * the store before dropping the copy, so if the store clear throws, the cached value stays in
 * place.
 */
package org.cyralin.sdk.internal.virtualid.data.repository

import org.cyralin.sdk.internal.virtualid.data.datasource.VirtualIdStore
import org.cyralin.sdk.internal.virtualid.domain.model.VirtualIdInfo
import org.cyralin.sdk.internal.virtualid.domain.repository.VirtualIdRepository

internal class VirtualIdRepositoryImpl(
    private val virtualIdDatasource: VirtualIdStore,
) : VirtualIdRepository {
    private var cachedVirtualId: VirtualIdInfo? = null

    override suspend fun saveVirtualId(virtualId: VirtualIdInfo) {
        virtualIdDatasource.saveVirtualId(virtualId)
        cachedVirtualId = virtualId
    }

    override suspend fun loadVirtualId(): VirtualIdInfo? {
        if (cachedVirtualId == null) {
            cachedVirtualId = virtualIdDatasource.loadVirtualId()
        }

        return cachedVirtualId
    }

    override suspend fun clear() {
        virtualIdDatasource.clear()
        cachedVirtualId = null
    }
}
