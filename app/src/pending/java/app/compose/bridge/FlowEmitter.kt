/*
 * Collects the shared flow, passing every value to the handler through HandlerCollector; the call
 * never returns normally.
 */
package app.compose.bridge

import kotlinx.coroutines.flow.SharedFlow

class FlowEmitter(
    private val flow: SharedFlow<Any?>,
    private val handler: EventHandler
) {

    suspend operator fun invoke(): Nothing = flow.collect(HandlerCollector(0, handler))
}
