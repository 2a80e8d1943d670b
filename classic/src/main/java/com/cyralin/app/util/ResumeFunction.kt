/*
 * RxJava error handler: auth errors go to onTokenExpired, and every other throwable goes to
 * onError.
 */
package com.cyralin.app.util

import io.reactivex.functions.Function

abstract class ResumeFunction<T> : Function<Throwable, T> {
    override fun apply(t: Throwable) = if (NetworkUtils.isAuthError(t)) onTokenExpired() else onError(t)

    abstract fun onTokenExpired() : T

    abstract fun onError(t: Throwable) : T
}
