package app.flow.merge

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs a flow builder with the given collector.
 */
internal class FlowRunner<T>(
    private val block: suspend CoroutineScope.(FlowCollector<T>) -> Unit,
    private val flow: FlowCollector<T>
) {
    suspend fun run(scope: CoroutineScope) {
        // The scope becomes the block's receiver; the collector is its argument.
        block(scope, flow)
    }
}
