/*
 * Declares a suspending resize of a Bitmap, with the size limit defaulting to 1000.
 */
package org.cyralin.sdk.internal.virtualid.presentation.ui.usecase

import android.graphics.Bitmap

interface ResizeBitmapUseCase {
    suspend operator fun invoke(
        bitmap: Bitmap,
        maxImageSize: Int = DEFAULT_MAX_SIZE,
    ): Bitmap

    companion object {
        private const val DEFAULT_MAX_SIZE = 1000
    }
}
