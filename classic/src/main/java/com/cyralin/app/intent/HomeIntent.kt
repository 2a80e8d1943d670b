/*
 * Opens HomeActivity in one of two ways. It can start as the root of a fresh task, or it can carry
 * an optional location and category string along with source and notification data.
 */
package com.cyralin.app.intent

import android.content.Context
import android.content.Intent
import com.cyralin.app.analytics.events.From
import com.cyralin.app.ui.HomeActivity
import com.cyralin.app.util.KeySafeMap

class HomeIntent : BaseNotificationIntent {
    var location: String? by extraString(EXTRA_LOCATION)
        private set

    var category: String? by extraString(EXTRA_CATEGORY)
        private set

    var shouldShowCardNext by extraBoolean(EXTRA_SHOW_CARD_NEXT)
        private set

    /**
     * NEW_TASK combined with CLEAR_TASK clears the existing task and makes Home its root, so Back
     * does not return to earlier screens.
     */
    constructor(context: Context) : super(context, HomeActivity::class.java) {
        addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or
            Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
    }

    /**
     * This constructor adds no task flags of its own, and either string may be null.
     */
    constructor(context: Context, location: String?, category: String?, from: From, notificationExtras: KeySafeMap<String>?) : super(context, HomeActivity::class.java, from, notificationExtras) {
        this.location = location
        this.category = category
    }

    constructor(intent: Intent) : super(intent)

    constructor()

    companion object {
        private const val EXTRA_LOCATION = ".extra_location"
        private const val EXTRA_CATEGORY = ".extra_category"
        private const val EXTRA_SHOW_CARD_NEXT = ".extra_showCardNext"
    }
}
