/*
 * Installs a global RxJava error handler that logs undeliverable errors as warnings and rethrows
 * every other error.
 */
package com.cyralin.app.util

import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import timber.log.Timber

object GlobalErrorHandler {

    fun setup() {
        RxJavaPlugins.setErrorHandler { e ->
            when (e) {
                is UndeliverableException -> Timber.w(e)
                else -> throw e
            }
        }
    }
}
