/*
 * Builds a timeout feature from a TimeoutConfig block and, on install, adds a TimeoutInterceptor
 * built from that feature to the client's send plugin.
 */
package app.network.client

import app.http.TimeoutInterceptor
import io.ktor.client.HttpClient

class TimeoutPlugin : ClientPlugin<TimeoutConfig, TimeoutFeature> {
    override val key = TimeoutFeature.Key

    override fun install(plugin: TimeoutFeature, scope: HttpClient) {
        val sendPlugin = scope.plugin(SendPlugin)
        val interceptor = TimeoutInterceptor(plugin, scope)
        sendPlugin.interceptors.add(interceptor)
    }

    override fun prepare(block: TimeoutConfig.() -> Unit): TimeoutFeature {
        // The setters validate inside the block, so an invalid value fails here, before any
        // feature is built.
        val config = TimeoutConfig().apply(block)
        return TimeoutFeature(config.requestTimeoutMs, config.socketTimeoutMs, config.connectTimeoutMs)
    }

}
