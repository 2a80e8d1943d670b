/*
 * Holds one shared LogcatLogger, created once and returned on every access.
 */
package org.cyralin.sdk.internal.common.domain.logger

import org.cyralin.sdk.internal.common.domain.logger.impl.LogcatLogger

internal object LoggerHolder {
    private val LOGGER = LogcatLogger()

    val logger: LogcatLogger
        get() = LOGGER
}
