package image

import streams.BufferedSource
import util.closeQuietly

/**
 * An [ImageSource] that uses a [BufferedSource] to read image data.
 *
 * @param bufferedSource The [BufferedSource] that contains the image data.
 */
public class BufferedSourceImageSource(
    private val bufferedSource: BufferedSource?,
    override val pool: com.bumptech.glide.d_2
) : ImageSource() {
    private var closed = false

    override val source: BufferedSource
        /**
         * Synchronized with close, so a read never overlaps closing. After close this throws
         * IllegalStateException; a null source throws NullPointerException.
         */
        @Synchronized get() {
            check(!closed) { "closed" }
            return bufferedSource ?: throw NullPointerException()
        }

    @Synchronized
    override fun close() {
        // Set before closing, so later reads fail even if closing fails quietly.
        closed = true
        bufferedSource?.let { closeQuietly(it) }
    }
}
