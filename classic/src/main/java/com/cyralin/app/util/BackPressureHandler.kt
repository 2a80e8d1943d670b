/*
 * Holds a publish subject that push feeds, plus a manager for related subscriptions.
 */
package com.cyralin.app.util

import io.reactivex.subjects.PublishSubject

class BackPressureHandler<E : Any> {

    val subject = PublishSubject.create<E>()
    val subscriptionManager = SubscriptionManager()

    fun push(item: E) = subject.onNext(item)
}
