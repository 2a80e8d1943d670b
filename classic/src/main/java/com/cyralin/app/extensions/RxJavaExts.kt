/*
 * Extension functions that add RxJava threading and error handling to Completable, Maybe,
 * Observable and Single. The schedulers overloads subscribe on a background scheduler and deliver
 * results on the Android main thread. The applyBackground* functions, applyDefaultScheduler and
 * the top-level applyBackgroundCompletable all delegate to them. Completable subscriptions can
 * route errors through logAsError, which writes them to Timber.
 */
package com.cyralin.app.extensions

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * The error is only logged and not rethrown.
 */
private fun logAsError(error: Throwable) {
    Timber.e(error)
}


/**
 * Work runs on the background scheduler, io by default, and results arrive on the Android main
 * thread.
 */
fun Completable.schedulers(background: Scheduler = Schedulers.io()): Completable {
    return this
            .subscribeOn(background)
            .observeOn(AndroidSchedulers.mainThread())
}

/**
 * Operators chained after this call also run on the main thread, because observeOn moves
 * everything downstream of it.
 */
fun <T> Maybe<T>.schedulers(background: Scheduler = Schedulers.io()): Maybe<T> {
    return this
            .subscribeOn(background)
            .observeOn(AndroidSchedulers.mainThread())
}

fun <T> Observable<T>.schedulers(background: Scheduler = Schedulers.io()): Observable<T> {
    return this
            .subscribeOn(background)
            .observeOn(AndroidSchedulers.mainThread())
}

fun <T> Single<T>.schedulers(background: Scheduler = Schedulers.io()): Single<T> {
    return this
            .subscribeOn(background)
            .observeOn(AndroidSchedulers.mainThread())
}

/**
 * Errors go to logAsError, so a failed Completable does not reach RxJava's default error handler,
 * which crashes the app.
 */
fun Completable.subscribeLoggingE(onComplete: () -> Unit = {}): Disposable {
    // The returned Disposable must be kept and disposed by the caller to stop a pending
    // Completable.
    return this.subscribe(onComplete, ::logAsError)
}

fun <T> Single<T>.applyBackgroundSingle(background: Scheduler = Schedulers.io()): Single<T> = schedulers(background)

fun <T> Observable<T>.applyBackgroundObservable(background: Scheduler = Schedulers.io()): Observable<T> = schedulers(background)

fun Completable.applyBackgroundCompletable(background: Scheduler = Schedulers.io()): Completable = schedulers(background)

fun <T> Maybe<T>.applyBackgroundMaybe(background: Scheduler = Schedulers.io()): Maybe<T> = schedulers(background)

fun <T> Observable<T>.applyDefaultScheduler(): Observable<T> = schedulers()

/**
 * Subscription stays on the subscribing thread; only emissions move to the main thread.
 */
fun <T> Observable<T>.applyMainObservable(): Observable<T> = observeOn(AndroidSchedulers.mainThread())

fun Completable.subscribeLoggingErrors(onComplete: () -> Unit = {}): Disposable = subscribeLoggingE(onComplete)

fun applyBackgroundCompletable(completable: Completable): Completable = completable.schedulers()
