/*
 * Click listener that pushes each clicked view into a back-pressure handler, whose subject stream
 * lets only the first click in each one-second window reach the action.
 */
package com.cyralin.app.ui.view

import android.view.View
import com.cyralin.app.extensions.applyBackgroundObservable
import com.cyralin.app.util.BackPressureHandler
import com.cyralin.app.util.BackPressureHandlerObserveAction
import java.util.concurrent.TimeUnit

open class OnSingleClickListener(action: (View)->Unit) : View.OnClickListener {

    private val handler = BackPressureHandler<View>().apply {
        // With throttleFirst, taps at 0 ms and 400 ms run the action once, and a tap at 1200 ms
        // runs it again.
        subscriptionManager.addSubscription(subject
                .applyBackgroundObservable()
                .throttleFirst(1, TimeUnit.SECONDS)
                .doFinally(BackPressureHandlerObserveAction(this))
                .subscribe { action(it) })
    }

    override fun onClick(v: View) { handler.push(v) }
}
