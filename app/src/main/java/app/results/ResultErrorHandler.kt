package app.results

import cz.mitalor.core.network.domain.model.Result
import timber.log.Timber

/** Logs a result that is not a success. */
object ResultErrorHandler {
    fun handle(result: Result<*>) {
        if (result !is Result.Success) Timber.w("Request failed: %s", result)
    }
}
