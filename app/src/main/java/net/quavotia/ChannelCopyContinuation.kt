package net.quavotia

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.WriterScope
import io.ktor.utils.io.copyTo

class ChannelCopyContinuation(
    private val source: ByteReadChannel,
    private val destination: ByteWriteChannel
) : suspend (WriterScope) -> Unit {

    /**
     * With Long.MAX_VALUE as the limit, the copy is effectively unbounded. Every Throwable,
     * cancellation included, is passed on to the source channel and rethrown.
     */
    override suspend fun invoke(scope: WriterScope) {
        try {
            source.copyTo(destination, Long.MAX_VALUE)
        } catch (e: Throwable) {
            // a failed copy is passed on to the source channel
            source.cancel(e)
            throw e
        }
    }
}
