/*
 * Hashes a string's UTF-8 bytes with SHA-256 and returns the digest as 64 lowercase hex
 * characters.
 */
package org.cyralin.sdk.internal.virtualid.data.ext

import java.security.MessageDigest
import kotlin.text.Charsets.UTF_8

internal fun String.sha256Hex(): String {
    val md = MessageDigest.getInstance("SHA-256")
    val input = this.toByteArray(UTF_8)
    val digestBytes = md.digest(input)
    return digestBytes.toHex()
}
