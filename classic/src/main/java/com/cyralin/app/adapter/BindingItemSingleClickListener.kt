/*
 * Turns a plain item-click action into a listener that pushes each click as an Event into a
 * BackPressureHandler subject. The subscription built in init consumes that stream and calls the
 * action with the event's position and item.
 */
package com.cyralin.app.adapter

import com.cyralin.app.extensions.applyDefaultScheduler
import com.cyralin.app.util.BackPressureHandler
import com.cyralin.app.util.BackPressureHandlerObserveAction
import java.util.concurrent.TimeUnit

class BindingItemSingleClickListener<T>(action: (Int, T) -> Unit) : BindingItemClickListener<T> {
    private val handler = BackPressureHandler<Event<T>>()

    init {
        // Only the first click within each second reaches the action
        handler.subscriptionManager.addSubscription(
                handler.subject
                        .applyDefaultScheduler()
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .doFinally(BackPressureHandlerObserveAction(handler))
                        .subscribe { action(it.position, it.item) }
        )
    }

    override fun onItemClick(position: Int, item: T) {
        handler.push(Event(position, item))
    }

    /**
     * Bundles position and item so both travel through the single-value stream together.
     */
    class Event<T>(val position: Int, val item: T)
}
