/*
 * Links one send interceptor to the next sender, so executing this sender hands the request and
 * the rest of the chain to that interceptor.
 */
package app.network.client

import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.HttpSendInterceptor
import io.ktor.client.plugins.Sender
import io.ktor.client.request.HttpRequestBuilder

class InterceptorChain(
    private val interceptor: HttpSendInterceptor,
    private val next: Sender
) : Sender {
    override suspend fun execute(request: HttpRequestBuilder): HttpClientCall {
        return interceptor(next, request)
    }
}
