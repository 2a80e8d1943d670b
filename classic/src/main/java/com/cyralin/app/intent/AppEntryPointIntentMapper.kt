/*
 * Maps a launching Intent to an app entry point by checking only its runtime class, not its action
 * or extras.
 */
package com.cyralin.app.intent

import android.content.Intent
import com.cyralin.app.domain.model.AppEntryPoint

object AppEntryPointIntentMapper {

    /**
     * HomeIntent maps here to the discount list, while toDefaultEntryPoint maps it to home; an
     * intent of any other class yields null.
     */
    fun toDeepLinkEntryPoint(intent: Intent): AppEntryPoint.DeepLinkEntryPoint? {
        return when {
            intent is CouponDetailsIntent -> AppEntryPoint.DeepLinkEntryPoint.COUPON_DETAIL
            intent is DiscountDetailsIntent -> AppEntryPoint.DeepLinkEntryPoint.DISCOUNT_DETAIL
            intent is HomeIntent -> AppEntryPoint.DeepLinkEntryPoint.DISCOUNT_LIST
            intent is CouponListIntent -> AppEntryPoint.DeepLinkEntryPoint.COUPON_LIST
            else -> null
        }
    }

    /**
     * The first matching type wins; an unmatched intent, including a plain Intent, gives null.
     */
    fun toDefaultEntryPoint(intent: Intent): AppEntryPoint.DefaultEntryPoint? {
        return when {
            intent is WalkThroughIntent -> AppEntryPoint.DefaultEntryPoint.WALK_THROUGH
            intent is HomeIntent -> AppEntryPoint.DefaultEntryPoint.HOME
            intent is LocationPickerIntent -> AppEntryPoint.DefaultEntryPoint.LOCATION_PICKER
            intent is WelcomeIntent -> AppEntryPoint.DefaultEntryPoint.WELCOME
            else -> null
        }
    }
}
