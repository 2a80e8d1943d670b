/*
 * Sends app analytics events to Firebase Analytics and logs each one through Timber first. track()
 * sorts each event by its type: a ScreenView sets the current screen on its Activity, and an
 * ActionEvent with a category becomes a logged event. ParamsBuilder builds that event's Bundle,
 * holding the category plus the event's parameters. Events that are neither of these two types are
 * dropped without logging.
 */
package com.cyralin.app.analytics

import android.app.Activity
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.cyralin.app.analytics.events.ActionEvent
import com.cyralin.app.analytics.events.FAEvent
import com.cyralin.app.analytics.events.ScreenView
import timber.log.Timber

open class FATracker(private val firebaseAnalytics: FirebaseAnalytics) : Tracker<FAEvent> {

    private fun logEvent(name: String, bundle: Bundle) {
        firebaseAnalytics.logEvent(name, bundle)
    }

    private fun setScreen(activity: Activity, name: String) {
        firebaseAnalytics.setCurrentScreen(activity, name, null)
    }

    /**
     * Example: a MessageTopicPressed("Billing") event logs "message_topic_pressed" with a Bundle
     * that holds ITEM_CATEGORY="Contact" and topic="Billing".
     */
    override fun track(event: FAEvent) {
        when (event) {
            is ScreenView -> {
                Timber.d(event.toString())
                // The name of the screen comes from the event's name, and no screen class override
                // is passed.
                setScreen(event.instanceName, event.name)
            }
            is ActionEvent -> {
                Timber.d(event.toString())
                // Action events without a category are not logged
                event.category?.let { category ->
                    logEvent(
                        event.name,
                        ParamsBuilder {
                            it.setCategory(category)
                            event.params?.forEach { (key, value) ->
                                it.putParam(key, value)
                            }
                        }.build()
                    )
                }
            }
        }
    }

    /**
     * The private constructor forces callers through the lambda form, so the builder is filled
     * before build() is reached.
     */
    private class ParamsBuilder private constructor() {
        private val bundle = Bundle()

        constructor(init: (ParamsBuilder) -> Unit) : this() {
            init(this)
        }

        /**
         * Returns the builder's own Bundle rather than a fresh one, so calling it again gives the
         * same object.
         */
        fun build(): Bundle = bundle

        fun setCategory(name: String): ParamsBuilder {
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, name)
            return this
        }

        // Only Long, Int and String values are put into the bundle; others are ignored
        fun putParam(label: String, value: Any?): ParamsBuilder {
            // A null value or any other type matches no branch, and nothing is put into the
            // bundle.
            when (value) {
                is Long -> bundle.putLong(label, value)
                is Int -> bundle.putInt(label, value)
                is String -> bundle.putString(label, value)
            }
            return this
        }
    }
}
