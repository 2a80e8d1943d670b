/*
 * Carries the HttpResponse with a non-success status so that callers holding the failed Result can
 * inspect it.
 */
package org.cyralin.sdk.internal.virtualid.domain.model

import io.ktor.client.statement.HttpResponse

internal class UnknownHttpResponseException(val httpResponse: HttpResponse) : Exception()
