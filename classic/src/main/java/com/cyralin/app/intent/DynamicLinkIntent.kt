/*
 * Base for intents that may forward dynamic-link data to their target activity as a parcelable
 * extra, which may be null. Subclasses choose the activity class.
 */
package com.cyralin.app.intent

import android.content.Context
import android.content.Intent
import com.cyralin.app.applinks.entities.DynamicLinkData

abstract class DynamicLinkIntent : BaseIntent {
    var dynamicLinkData by extraParcelable<DynamicLinkData>(EXTRA_DYNAMIC_LINK_DATA)
        private set

    constructor(context: Context, cls: Class<*>, dynamicLinkData: DynamicLinkData? = null) : super(context, cls) {
        this.dynamicLinkData = dynamicLinkData
        // Assigning flags replaces any flags set so far. Subclasses that need more must call
        // addFlags after this constructor returns, as LocationPickerIntent does.
        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
    }

    constructor(intent: Intent?) : super(intent)

    constructor()

    companion object {
        private const val EXTRA_DYNAMIC_LINK_DATA = ".EXTRA_DYNAMIC_LINK_DATA"
    }
}
