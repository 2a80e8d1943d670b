@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow.merge

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.UNINITIALIZED
import kotlinx.coroutines.launch

/**
 * Channel-based implementation for combining the latest values of several flows.
 * Uses a fixed-size channel with capacity equal to the number of flows.
 *
 * Each coroutine sends directly to the channel with its source index.
 * The last source coroutine to finish closes the channel, which ends the collection.
 */
internal class ZipCollector<R>(
    private val sources: Array<Flow<Any?>>,
    private val supplier: () -> Array<Any?>?,
    private val combiner: suspend FlowCollector<R>.(Array<Any?>) -> Unit,
    private val flowCollector: FlowCollector<R>
) {
    /**
     * An empty source list returns at once, so nothing is ever emitted.
     */
    suspend fun collect(scope: CoroutineScope) {
        val size = sources.size
        if (size == 0) return

        val latestValues = arrayOfNulls<Any?>(size).apply {
            // The UNINITIALIZED marker flags sources that have not emitted yet; seen counts them
            // down.
            fill(UNINITIALIZED, 0, size)
        }

        // Capacity equals the source count, so a producer's send suspends once that many values
        // wait unread.
        val channel = Channel<IndexedValue<Any?>>(size)
        val completedCount = AtomicInteger(size)

        for (index in 0 until size) {
            scope.launch {
                try {
                    sources[index].collect { value ->
                        channel.send(IndexedValue(index, value))
                    }
                } finally {
                    // The finally block runs on completion, failure or cancellation, so the last
                    // source to end closes the channel.
                    if (completedCount.decrementAndGet() == 0) {
                        channel.close()
                    }
                }
            }
        }

        val isNew = ByteArray(size)
        var seen = size
        var epoch: Byte = 0

        while (true) {
            // A new epoch per round marks isNew entries without clearing the array.
            epoch++
            var next = channel.receiveCatching().getOrNull() ?: return
            // Drain values already buffered without suspending, so a burst gives one combiner
            // call.
            while (true) {
                val (index, newValue) = next
                val old = latestValues[index]
                latestValues[index] = newValue

                if (old === UNINITIALIZED) {
                    seen -= 1
                }

                // Stop draining once a source delivers a second value in this round
                if (isNew[index] == epoch) break
                isNew[index] = epoch
                // An empty or closed channel stops draining; a closed one then ends collection at
                // the next receive.
                next = channel.tryReceive().getOrNull() ?: break
            }

            val allPresent = seen == 0
            // Nothing is combined until every source has emitted at least once.
            if (allPresent) {
                val supplied = supplier()
                if (supplied == null) {
                    // The live array is passed, and later rounds overwrite it.
                    flowCollector.combiner(latestValues)
                } else {
                    // The supplied array must hold at least size elements.
                    latestValues.copyInto(supplied)
                    flowCollector.combiner(supplied)
                }
            }
        }
    }
}
