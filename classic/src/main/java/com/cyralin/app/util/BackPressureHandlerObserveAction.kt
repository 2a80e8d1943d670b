/*
 * An Rx action that, when run, disposes the subscriptions held by the handler's manager.
 */
package com.cyralin.app.util

import io.reactivex.functions.Action

class BackPressureHandlerObserveAction(private val handler: BackPressureHandler<*>) : Action {

    override fun run() {
        handler.subscriptionManager.disposeAll()
    }
}
