/*
 * Raw image bytes with side and orientation flags, both false by default.
 */
package org.cyralin.sdk.internal.virtualid.domain.model

internal class CardImageBytes(
    val bytes: ByteArray,
    val isFrontSide: Boolean = false,
    val isVertical: Boolean = false,
    val type: String,
)
