/*
 * Fetches the photo body from the card API, reads it fully into memory and decodes it into a
 * Bitmap. It throws IOException when the declared length is too large for one array or differs
 * from the bytes read.
 */
package app.card

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException
import okio.BufferedSource

class BitmapDownload(private val service: CardCacheRepository) {

    suspend fun download(): Bitmap? {
        return service.cardApi.getPhoto()
            .let { body ->
                val length = body.contentLength()
                // A length of -1 (unknown) passes this check and, at 19, accepts any byte count; a
                // declared 2048 with 2000 bytes read throws.
                if (length <= Int.MAX_VALUE) {
                    val bytes = body.source()
                        .use(BufferedSource::readByteArray)
                    val byteCount = bytes.size
                    if (length == -1L || length == byteCount.toLong()) {
                        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)

                        return bitmap
                    }
                    else {
                        throw IOException(("Content-Length (" + length + ") and stream length ("
                                + byteCount + ") disagree"))
                    }
                } else {
                    throw IOException("Cannot buffer entire body for content length: " + length)
                }
            }
    }
}
