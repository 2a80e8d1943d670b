/*
 * Logging setup for the authenticated client: headers go to AppLogger at header level, with the
 * values of the Authorization and access_token headers masked.
 */
package org.cyralin.sdk.internal.virtualid.di

import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.http.HttpHeaders
import org.cyralin.sdk.internal.common.domain.logger.AppLogger

internal object AuthClientLoggingBlock : (LoggingConfig) -> Unit {
    override fun invoke(logging: LoggingConfig) {
        logging.logger = AppLogger
        logging.level = LogLevel.HEADERS
        // The header names are compared with ==, so they match only when spelled exactly this way.
        logging.sanitizeHeader { header -> header == HttpHeaders.Authorization || header == "access_token" }
    }
}
