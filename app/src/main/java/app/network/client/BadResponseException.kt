/*
 * Wraps a failed HTTP response in an exception whose message embeds the supplied response text.
 */
package app.network.client

import io.ktor.client.statement.HttpResponse

public open class BadResponseException(
    @Transient public val response: HttpResponse,
    cachedResponseText: String
) : IllegalStateException(
    "Bad response: $response. Text: \"$cachedResponseText\""
)
