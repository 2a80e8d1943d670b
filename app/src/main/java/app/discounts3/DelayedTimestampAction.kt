/*
 * Suspending action that waits 1001 ms and then writes the current time into shared Compose state.
 */
package app.discounts3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedTimestampAction(
    private val isVisible: Boolean?,
    private val clickTimestamp: MutableState<Long?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Null counts as not visible, so nothing is delayed or written.
        if (isVisible == true) {
            // Record the time only after the delay has passed
            delay(1001L)
            clickTimestamp.value = System.currentTimeMillis()
        }
    }
}
