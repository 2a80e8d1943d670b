package org.cyralin.sdk.internal.virtualid.di

import Lb.g_2
import org.cyralin.sdk.internal.common.domain.logger.AppLogger

internal object BasicClientLoggingBlock : (g_2) -> Unit {
    /**
     * Same settings as the auth and plain client logging blocks; keep them aligned.
     */
    override fun invoke(logging: g_2) {
        logging.c = AppLogger
        logging.d = 1
    }
}
