/*
 * A generic sink for analytics events; the in variance lets a tracker of a supertype be used where
 * a tracker of a subtype is wanted.
 */
package com.cyralin.app.analytics

interface Tracker<in E> {

    fun track(event: E)
}
