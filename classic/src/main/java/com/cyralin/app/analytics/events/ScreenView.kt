/*
 * Holds the Activity itself, which FATracker passes to setCurrentScreen together with the name.
 */
package com.cyralin.app.analytics.events

import android.app.Activity

data class ScreenView(override val name: String, val instanceName: Activity) : FAEvent
