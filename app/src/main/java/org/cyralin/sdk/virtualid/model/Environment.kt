/*
 * Defines the public environment choice, defaulting to Production, and maps it to the API, AM and
 * middleware base URLs. Each URL goes through urlSetting, so setting the property
 * url.api.idcard.example replaces the production API URL, for example.
 */
package org.cyralin.sdk.virtualid.model

public enum class Environment {
    Production, Staging;

    public companion object {
        internal val DEFAULT: Environment = Production
    }
}

internal fun Environment.toApiBaseUrl() = urlSetting(when (this) {
    Environment.Production -> "https://api.idcard.example/"
    Environment.Staging -> "https://staging-api.idcard.example/"
})

internal fun Environment.toAmBaseUrl() = urlSetting(when (this) {
    Environment.Production -> "https://am.idcard.example/"
    Environment.Staging -> "https://staging-am.idcard.example/"
})

internal fun Environment.toMiddlewareUrl() = urlSetting(when (this) {
    Environment.Production -> "https://m.idcard.example/api/"
    Environment.Staging -> "https://staging-m.idcard.example/api/"
})

/** A run may point a base URL elsewhere through the system property url.<host of the URL>. */
internal fun urlSetting(url: String): String = System.getProperty("url." + java.net.URI(url).host, url)
