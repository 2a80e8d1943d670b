package app.result

import app.results.ResultErrorHandler
import cz.mitalor.core.network.domain.model.Result

/** Handles a failed result and hands it on under the caller's result type. */
@Suppress("UNCHECKED_CAST")
fun <T> Result<*>.handle(): Result<T> {
    ResultErrorHandler.handle(this)
    return this as Result<T>
}
