/*
 * The root type of every analytics event; name is the event or screen name passed to Firebase.
 */
package com.cyralin.app.analytics.events

interface FAEvent {
    val name: String
}
