/*
 * Adapts ResumeFunction to Observables: an auth error becomes an error Observable carrying
 * TokenExpiredException.
 */
package com.cyralin.app.util

import com.cyralin.app.network.exceptions.TokenExpiredException
import io.reactivex.Observable
import io.reactivex.ObservableSource

abstract class ObservableResumeFunction<T> : ResumeFunction<ObservableSource<T>>() {
    override fun onTokenExpired(): ObservableSource<T> = Observable.error(TokenExpiredException())
}
