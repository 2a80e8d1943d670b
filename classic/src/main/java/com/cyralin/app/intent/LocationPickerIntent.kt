/*
 * Opens LocationPickerActivity, either recording which screen sent the user there or forwarding
 * dynamic-link data through DynamicLinkIntent.
 */
package com.cyralin.app.intent

import android.content.Context
import android.content.Intent
import com.cyralin.app.applinks.entities.DynamicLinkData
import com.cyralin.app.ui.LocationPickerActivity

class LocationPickerIntent : DynamicLinkIntent {
    var origin by extraString(EXTRA_ORIGIN_ACTIVITY)
        private set

    constructor(context: Context, origin: String) : super(context, LocationPickerActivity::class.java, null) {
        // DynamicLinkIntent has already set CLEAR_TASK; addFlags keeps it and adds NEW_TASK, so
        // the picker starts a fresh task.
        addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or
            Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        this.origin = origin
    }

    /**
     * This path writes no origin and adds no flags beyond the superclass's CLEAR_TASK.
     */
    constructor(context: Context, dynamicLinkData: DynamicLinkData?) : super(context, LocationPickerActivity::class.java, dynamicLinkData)

    constructor(intent: Intent) : super(intent)

    constructor()

    companion object {
        private const val EXTRA_ORIGIN_ACTIVITY = "ORIGIN_ACTIVITY"
    }
}
