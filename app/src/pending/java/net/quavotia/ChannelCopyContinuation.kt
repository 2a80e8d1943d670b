package net.quavotia

import app.util.RangeUtils
import io.ktor.utils.io.n_2
import io.ktor.utils.io.o_2
import io.ktor.utils.io.s_2
import io.ktor.utils.io.x_2

class ChannelCopyContinuation(
    private val source: s_2,
    private val destination: o_2
) : suspend (x_2) -> Unit {

    /**
     * With Long.MAX_VALUE as the limit, the copy is effectively unbounded. Every Throwable,
     * cancellation included, ends here and is never rethrown.
     */
    override suspend fun invoke(scope: x_2) {
        try {
            RangeUtils.copyTo(source, destination, Long.MAX_VALUE)
        } catch (e: Throwable) {
            // a failed copy is passed on to the source channel
            (source as n_2).h(e)
        }
    }
}
