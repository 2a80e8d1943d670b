/*
 * Declares suspendable storage of raw byte content keyed by a VirtualIdInfo plus a string key,
 * with single-key and whole-list presence checks and a full clear.
 */
package org.cyralin.sdk.internal.virtualid.domain.repository

import org.cyralin.sdk.internal.virtualid.domain.model.VirtualIdInfo

internal interface BinaryCacheRepository {
    suspend fun saveContent(virtualIdInfo: VirtualIdInfo, key: String, content: ByteArray)
    suspend fun loadContent(virtualIdInfo: VirtualIdInfo, key: String): ByteArray?
    suspend fun hasCachedAll(virtualIdInfo: VirtualIdInfo, keys: List<String>): Boolean
    suspend fun hasKey(virtualIdInfo: VirtualIdInfo, key: String): Boolean
    suspend fun clear()
}
