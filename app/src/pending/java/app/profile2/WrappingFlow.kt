/*
 * Collects an upstream flow and uses an integer kind to choose how its values and errors reach the
 * downstream collector.
 */
package app.profile2

import collecting.CollectorWrapper
import flows.Flow
import flows.FlowCollector
import flows.FlowFactory
import mapping.FlowMapper

/**
 * Flow that delegates to [flow]; [kind] selects whether the collector is wrapped
 * or errors from the upstream flow are handed to [flowBuilder].
 */
class WrappingFlow(
    private val flow: Flow<*>,
    private val flowBuilder: Any,
    private val kind: Int
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
           // Kind 0 needs flowBuilder to be a ProfileCache and kind 1 needs a FlowMapper; any
           // other type makes the cast throw ClassCastException before collection starts.
           0 ->  flow.collect(
                CollectorWrapper(
                    collector,
                    3,
                    flowBuilder as ProfileCache
                )
            )

            1 ->  flow.collect(
                CollectorWrapper(
                    collector,
                    4,
                    flowBuilder as FlowMapper
                )
            )

            else -> {
               // flowBuilder is reached only when collectCatching returns a non-null throwable,
               // and in that case it must be a suspend function that takes the collector and the
               // error.
               val throwable =  FlowFactory.collectCatching(flow,collector)

               if(throwable!= null) (flowBuilder as suspend (FlowCollector<Any?>, Throwable) -> Unit).invoke(
                collector,
                   throwable
               )
           }
        }
    }
}
