/*
 * Scales a bitmap uniformly so that its larger side equals maxImageSize, with filtering enabled.
 */
package org.cyralin.sdk.internal.virtualid.presentation.ui.usecase

import android.graphics.Bitmap
import kotlin.math.min
import kotlin.math.roundToInt

class ResizeBitmapUseCaseImpl : ResizeBitmapUseCase {
    override suspend fun invoke(bitmap: Bitmap, maxImageSize: Int): Bitmap {
        // The smaller ratio wins: 4000×3000 at 1000 gives min(0.25, 0.333) = 0.25, so the result
        // is 1000×750. Images below the limit are scaled up by the same rule.
        val ratio = min(
            maxImageSize.toDouble() / bitmap.width,
            maxImageSize.toDouble() / bitmap.height
        )
        val width = (bitmap.width * ratio).roundToInt()
        val height = (ratio * bitmap.height).roundToInt()

        return Bitmap.createScaledBitmap(
            bitmap,
            width,
            height,
            true
        )
    }
}
