/*
 * Process-wide event hub on two RxJava subjects: post pushes an event into the sticky or the
 * non-sticky subject, and observe hands back that same subject, so events posted to one stream
 * never reach observers of the other.
 */
package com.cyralin.app.bus

import com.cyralin.app.bus.events.Event
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

object EventBus {
    /**
     * Kotlin's lazy is synchronized by default, so each subject is created once, on the first post
     * or observe that touches it.
     */
    private val nonStickyBusLazy = lazy { PublishSubject.create<Event>() }
    // Sticky bus replays the latest event to new subscribers
    private val stickyBusLazy = lazy { BehaviorSubject.create<Event>() }

    private val nonStickyBus: PublishSubject<Event>
        get() = nonStickyBusLazy.value

    private val stickyBus: BehaviorSubject<Event>
        get() = stickyBusLazy.value

    fun observe(sticky: Boolean = false): Observable<Event> {
        val subject: Subject<Event> = if (sticky) stickyBus else nonStickyBus
        return subject
    }

    fun observeNonSticky(): Observable<Event> = observe()

    fun post(event: Event, sticky: Boolean = false) {
        if (sticky) stickyBus.onNext(event) else nonStickyBus.onNext(event)
    }
}
