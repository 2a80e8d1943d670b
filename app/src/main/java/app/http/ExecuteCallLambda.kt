/*
 * Runs one request on the given engine as a suspending function of a coroutine scope. It first
 * throws ClientEngineClosedException when the engine's job is missing or no longer active.
 */
package app.http

import io.ktor.client.engine.ClientEngineClosedException
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.request.HttpRequestData
import io.ktor.client.request.HttpResponseData
import io.ktor.utils.io.InternalAPI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class ExecuteCallLambda(
    private val engine: HttpClientEngine,
    private val requestData: HttpRequestData,
) : suspend (CoroutineScope) -> HttpResponseData {

    @OptIn(InternalAPI::class)
    override suspend fun invoke(scope: CoroutineScope): HttpResponseData {
        // A context without a Job also counts as closed, because the null falls back to false.
        val job = engine.coroutineContext[Job]
        // The engine must still have a running job to accept the call.
        if (!(job?.isActive ?: false)) {
            throw ClientEngineClosedException()
        }
        return engine.execute(requestData)
    }
}
