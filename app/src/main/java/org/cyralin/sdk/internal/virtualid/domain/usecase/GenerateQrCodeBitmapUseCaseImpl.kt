/*
 * Turns text into a QR code bitmap by encoding it with ZXing and copying each matrix cell into one
 * ARGB pixel.
 */
package org.cyralin.sdk.internal.virtualid.domain.usecase

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

/** Draws the QR code that ZXing encodes, black modules on white. */
internal class GenerateQrCodeBitmapUseCaseImpl : GenerateQrCodeBitmapUseCase {
    override suspend fun invoke(text: String, width: Int, height: Int): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height)
        // The pixels are laid out row by row, with x = i % width and y = i / width. With a width
        // of 200, i = 401 is x 1, y 2.
        val pixels = IntArray(matrix.width * matrix.height) { i ->
            if (matrix.get(i % matrix.width, i / matrix.width)) Color.BLACK else Color.WHITE
        }
        // The bitmap size comes from the matrix, not from the requested width and height.
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}
