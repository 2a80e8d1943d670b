/*
 * Describes one serializable placeholder in a card design, with its name, size, offset, shape and
 * a type string.
 */
package org.cyralin.sdk.internal.virtualid.domain.model

import kotlinx.serialization.Serializable
import org.cyralin.sdk.internal.virtualid.data.ext.sha256Hex

/**
 * Represents image or QR-Code placeholders at card designs.
 */
@Serializable
internal data class VirtualIdCardDesignPlaceholder(
    val name: String,
    val type: String,
    val value: String,
    val width: Float,
    val height: Float,
    val offsetX: Float,
    val offsetY: Float,
    val shape: String,
) {
    fun valueAsSha256Hash(): String = value.sha256Hex()

    /**
     * The type field is a plain String, so values other than these two constants are not rejected
     * here.
     */
    companion object {
        const val TYPE_IMAGE = "IMAGE"
        const val TYPE_QR_CODE = "QR_CODE"
    }
}
