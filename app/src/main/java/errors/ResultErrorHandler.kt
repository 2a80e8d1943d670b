package errors

import timber.log.Timber
import cz.mitalor.core.network.domain.model.Result

/**
 * What the app does with a call's result that is not a success.
 */
object ResultErrorHandler {
    /** Writes a failed result to the log; a success is left alone. */
    fun handle(result: Result<*>) {
        if (result !is Result.Success<*>) Timber.w("Request failed: $result")
    }
}
