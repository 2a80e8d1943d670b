/*
 * Gathers RxJava disposables into one composite so they can all be disposed together; the
 * composite comes from a delegate given a disposed-check and a factory.
 */
package com.cyralin.app.util

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class SubscriptionManager {

    private val subscriptions by check(CompositeDisposable::isDisposed) { CompositeDisposable() }

    fun addSubscription(subscription: Disposable) {
        subscriptions.add(subscription)
    }

    operator fun plusAssign(subscription: Disposable) = addSubscription(subscription)

    fun disposeAll() {
        with(subscriptions) {
            dispose()
            clear()
        }
    }
}
