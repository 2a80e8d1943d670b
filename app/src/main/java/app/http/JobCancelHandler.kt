/*
 * Cancels the wrapped job when it is invoked as a completion handler. With kind 0 it cancels only
 * for a non-null cause and passes on just that cause's message; any other kind cancels at once,
 * with no cause.
 */
package app.http

import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

class JobCancelHandler(
    private val job: Job,
    private val kind: Int,
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        when (kind) {
            0 -> {
                if (cause != null) {
                    job.cancel(CancellationException(cause.message))
                }
            }
            else -> job.cancel(null)
        }
    }
}
