package app.network.client

import network.response.ApiResponse

public open class BadResponseException(
    @Transient public val response: ApiResponse,
    cachedResponseText: String
) : IllegalStateException(
    "Bad response: $response. Text: \"$cachedResponseText\""
)
