/*
 * Builds and reads the intent that opens CouponListActivity for one country. The country travels
 * as a parcelable extra alongside the source and notification data that BaseNotificationIntent
 * handles.
 */
package com.cyralin.app.intent

import android.content.Context
import android.content.Intent
import com.cyralin.app.analytics.events.From
import com.cyralin.app.model.entities.Country
import com.cyralin.app.ui.CouponListActivity
import com.cyralin.app.util.KeySafeMap

class CouponListIntent : BaseNotificationIntent {
    var country by extraParcelable<Country>(EXTRA_COUNTRY)

    /**
     * Sets country after the superclass constructor has aimed the intent at the activity. The
     * Intent constructor wraps a received intent, so the same delegate reads the country back.
     */
    constructor(context: Context, country: Country, from: From = From.None, notificationExtras: KeySafeMap<String>? = null) : super(context, CouponListActivity::class.java, from, notificationExtras) {
        this.country = country
    }

    constructor(intent: Intent) : super(intent)

    companion object {
        const val EXTRA_COUNTRY = "com.cyralin.app.intent.extra.COUNTRY"
    }
}
