/*
 * Runs a BitmapDownload through CoroutineRunner.execute and returns its result.
 */
package app.card

import android.graphics.Bitmap
import suspension.CoroutineRunner

class BitmapLoader(private val service: CardCacheRepository) {

    suspend fun load(): Bitmap? {
        return CoroutineRunner.execute { BitmapDownload(service).download() }
    }

}
