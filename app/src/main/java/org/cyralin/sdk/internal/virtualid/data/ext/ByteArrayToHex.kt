/*
 * Renders bytes as lowercase hex, two digits per byte, so [10, -1] gives 0aff.
 */
package org.cyralin.sdk.internal.virtualid.data.ext

internal fun ByteArray.toHex(): String = joinToString(separator = "") { "%02x".format(it) }
