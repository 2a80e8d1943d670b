package org.cyralin.sdk.internal.virtualid.domain.ext

import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess
import org.cyralin.sdk.internal.virtualid.domain.model.UnknownHttpResponseException

internal suspend fun <T> (suspend () -> HttpResponse).onSuccessfulResponse(
    responseMapper: suspend (HttpResponse) -> T,
): Result<T> = onSuccessfulResponseWithResult { Result.success(responseMapper(it)) }

/**
 * Non-success statuses are thrown as UnknownHttpResponseException and caught below, so every
 * failure, including mapper exceptions, comes back as Result.failure.
 */
internal suspend fun <T> (suspend () -> HttpResponse).onSuccessfulResponseWithResult(
    responseMapper: suspend (HttpResponse) -> Result<T>,
): Result<T> = try {
    val response = invoke()
    if (!response.status.isSuccess()) {
        throw UnknownHttpResponseException(response)
    }

    responseMapper(response)
} catch (e: Exception) {
    Result.failure(e)
}
