/*
 * Contract for rendering the given text as a Bitmap of the requested width and height.
 */
package org.cyralin.sdk.internal.virtualid.domain.usecase

import android.graphics.Bitmap

interface GenerateQrCodeBitmapUseCase {
	suspend operator fun invoke(text: String, width: Int, height: Int): Bitmap
}
