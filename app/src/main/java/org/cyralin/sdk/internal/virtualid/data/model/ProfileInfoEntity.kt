/*
 * Serializable profile record; clientId becomes null when absent, while virtualIdUrl and id are
 * required.
 */
package org.cyralin.sdk.internal.virtualid.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ProfileInfoEntity(
    val virtualIdUrl: String,
    val clientId: String? = null,
    val id: String,
) {
    companion object
}
