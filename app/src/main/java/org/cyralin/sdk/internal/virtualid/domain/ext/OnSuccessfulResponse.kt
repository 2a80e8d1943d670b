/*
 * Runs an HTTP request and turns it into a Result: only a success status reaches the handler,
 * while error statuses and thrown exceptions come back as failures.
 */
package org.cyralin.sdk.internal.virtualid.domain.ext

import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess
import org.cyralin.sdk.internal.virtualid.domain.model.UnknownHttpResponseException

internal suspend fun <T> onSuccessfulResponse(
    doRequest: suspend () -> HttpResponse,
    onSuccess: suspend (HttpResponse) -> T,
): Result<T> = onSuccessfulResponseWithResult(doRequest) { Result.success(onSuccess(it)) }

internal suspend fun <T> onSuccessfulResponseWithResult(
    doRequest: suspend () -> HttpResponse,
    onSuccess: suspend (HttpResponse) -> Result<T>,
): Result<T> = try {
    val response = doRequest()
    // Statuses outside 200–299 are thrown here so that the catch below reports them as failures,
    // like any exception from onSuccess.
    if (!response.status.isSuccess()) {
        throw UnknownHttpResponseException(response)
    }

    onSuccess(response)
} catch (e: Exception) {
    Result.failure(e)
}
