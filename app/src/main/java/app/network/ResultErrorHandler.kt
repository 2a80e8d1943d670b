package app.network

import cz.mitalor.core.network.domain.model.Result
import timber.log.Timber

/**
 * What is done with a request that failed: it is written to the log.
 */
object ResultErrorHandler {
    fun handle(result: Result<*>) {
        Timber.w("Request failed: %s", result)
    }
}
