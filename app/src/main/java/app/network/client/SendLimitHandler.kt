/*
 * Acts as the final sender, running each request through the client's send pipeline, cancelling
 * the previous call before each new send and capping the number of sends per instance.
 */
package app.network.client

import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.SendCountExceedException
import io.ktor.client.plugins.Sender
import io.ktor.client.request.HttpRequestBuilder
import kotlinx.coroutines.cancel

class SendLimitHandler(private val client: HttpClient) : Sender {
    private var sendCount = 0
    private var lastCall: HttpClientCall? = null

    override suspend fun execute(request: HttpRequestBuilder): HttpClientCall {
        lastCall?.cancel()
        // The count never resets and is checked before the increment, so the 21st execute on one
        // instance throws.
        if (sendCount >= 20) {
            throw SendCountExceedException(
                "Max send count 20 exceeded. " +
                        "Consider increasing the property maxSendCount if more is required."
            )
        }
        sendCount++

        val execute = client.sendPipeline.execute(request, request.body)
        // Any pipeline result other than an HttpClientCall fails with an error; a valid call is
        // remembered so the next execute cancels it.
        return ((execute as? HttpClientCall)
            ?: error("Failed to execute send pipeline. Expected [HttpClientCall], but received $execute"))
            .also { lastCall = it }
    }
}
