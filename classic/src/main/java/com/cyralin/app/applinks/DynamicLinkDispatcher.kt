/*
 * Maps a link's query parameters to the screen to open: the MessageType value picks a pattern that
 * builds link data, the press is tracked, and the user's login and location state decide whether
 * that target opens directly or behind a walkthrough, login or location picker screen. Returns
 * null when MessageType names no supported pattern or the pattern yields no data.
 */
package com.cyralin.app.applinks

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.cyralin.app.analytics.Tracker
import com.cyralin.app.analytics.events.FAEvent
import com.cyralin.app.analytics.events.From
import com.cyralin.app.analytics.events.applinks.LinkPressed
import com.cyralin.app.analytics.events.applinks.MessagePressed
import com.cyralin.app.applinks.entities.DynamicLinkData
import com.cyralin.app.applinks.entities.Params
import com.cyralin.app.applinks.patterns.CouponDetailsPattern
import com.cyralin.app.applinks.patterns.CouponListPattern
import com.cyralin.app.applinks.patterns.DiscountDetailsPattern
import com.cyralin.app.applinks.patterns.DiscountListPattern
import com.cyralin.app.applinks.patterns.DynamicLinkPattern
import com.cyralin.app.applinks.patterns.Pattern
import com.cyralin.app.extensions.locationManager
import com.cyralin.app.extensions.enabled
import com.cyralin.app.extensions.toKeySafeMap
import com.cyralin.app.intent.BaseNotificationIntent
import com.cyralin.app.intent.HomeIntent
import com.cyralin.app.intent.LocationPickerIntent
import com.cyralin.app.intent.LoginIntent
import com.cyralin.app.intent.WalkThroughIntent
import com.cyralin.app.model.preferences.GeneralPreferenceHelper
import com.cyralin.app.util.KeySafeMap

class DynamicLinkDispatcher(
    private val preferences: GeneralPreferenceHelper,
    private val tracker: Tracker<FAEvent>
) {

    private fun hasUserLocation(): Boolean = preferences.currentFilters.userLocation != null

    private fun isLocationEnabled(context: Context): Boolean {
        // True only when a saved user location exists and the device's location service reports
        // enabled.
        return hasUserLocation() && context.locationManager.enabled
    }

    fun resolveUri(context: Context, uri: Uri, from: From): Intent? {
        return buildIntent(context, uri.toKeySafeMap(), from)
    }

    fun buildIntent(context: Context, map: KeySafeMap<String>, from: From): Intent? {
        val linkPattern: DynamicLinkPattern? = when (Pattern.findByPath(map["MessageType"])) {
            Pattern.COUPON_DETAILS -> CouponDetailsPattern(from)
            Pattern.DISCOUNT_DETAILS -> DiscountDetailsPattern(from)
            Pattern.DISCOUNT_LIST -> DiscountListPattern(from)
            Pattern.COUPON_LIST -> CouponListPattern(from)
            else -> null
        }

        val data: DynamicLinkData? = linkPattern?.createLinkData(context, map)
        data?.let {
            // The pattern's intent has to be a BaseNotificationIntent, or this cast throws.
            val intent = it.intent as BaseNotificationIntent
            // Notification opens are tracked by campaign ID alone, while other sources send the
            // full params; nothing is tracked for them when getParams is null.
            if (from == From.Notification) tracker.track(MessagePressed(intent.getParams()?.getByParam(Params.CampaignID)))
            else intent.getParams()?.let { params -> tracker.track(LinkPressed(from, params)) }
        }

        val isHomeRequested = data?.intent is HomeIntent

        // Order matters: a logged-out user gets the walkthrough first when isNeverShowWalkThrough
        // is set, then login when auth is required; the location picker is skipped for home
        // targets.
        return when {
            data == null -> null
            !preferences.hasCurrentUser() && preferences.isNeverShowWalkThrough -> WalkThroughIntent(context, data)
            !preferences.hasCurrentUser() && data.authRequired -> LoginIntent(context, data)
            !isLocationEnabled(context)
                    && !preferences.isLocationFilterSet && !isHomeRequested -> LocationPickerIntent(context, data)
            else -> data.intent
        }
    }
}
