/*
 * Carries a benefit, and optionally its location ids, to DiscountDetailsActivity as parcelable
 * extras on top of BaseNotificationIntent's source and notification data. Setters are private, so
 * values enter only through the constructors. The Intent constructor rereads an incoming intent's
 * extras under the same keys.
 */
package com.cyralin.app.intent

import android.content.Context
import android.content.Intent
import com.cyralin.app.analytics.events.From
import com.cyralin.app.model.entities.Benefit
import com.cyralin.app.model.entities.LocationIds
import com.cyralin.app.ui.DiscountDetailsActivity
import com.cyralin.app.util.KeySafeMap

class DiscountDetailsIntent : BaseNotificationIntent {
    var benefit by extraParcelable<Benefit>(EXTRA_BENEFIT)
        private set

    /**
     * Written only by the four-argument constructor; on the other paths nothing stores it, so
     * readers must handle a missing value.
     */
    var locationIds by extraParcelable<LocationIds>(EXTRA_LOCATION_IDS)
        private set

    /**
     * JvmOverloads gives Java callers overloads that leave out the trailing defaulted parameters.
     */
    @JvmOverloads
    constructor(context: Context, benefit: Benefit, from: From = From.None, notificationExtras: KeySafeMap<String>? = null) : super(context, DiscountDetailsActivity::class.java, from, notificationExtras) {
        this.benefit = benefit
    }

    /**
     * Delegates to the benefit-only constructor first, so the benefit, source and notification
     * extras are in place before the location ids are added.
     */
    constructor(context: Context, benefit: Benefit, locationIds: LocationIds, from: From = From.None, notificationExtras: KeySafeMap<String>? = null) : this(context, benefit, from, notificationExtras) {
        this.locationIds = locationIds
    }

    constructor(intent: Intent) : super(intent)

    constructor()

    companion object {
        private const val EXTRA_BENEFIT = "benefit"
        private const val EXTRA_LOCATION_IDS = "location_ids"
    }
}
