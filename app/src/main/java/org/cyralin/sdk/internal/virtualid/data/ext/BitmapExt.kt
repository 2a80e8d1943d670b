/*
 * Decodes a whole byte array into a bitmap, or returns null if it cannot be decoded.
 */
package org.cyralin.sdk.internal.virtualid.data.ext

import android.graphics.BitmapFactory

internal fun ByteArray.toBitmap() = BitmapFactory.decodeByteArray(this, 0, size)
