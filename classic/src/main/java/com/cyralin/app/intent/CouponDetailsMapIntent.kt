/*
 * Opens CouponDetailsMapActivity for a coupon, passing the coupon id as the benefit id with one
 * location or a list of them.
 */
package com.cyralin.app.intent

import android.content.Context
import android.content.Intent
import com.cyralin.app.model.entities.BenefitLocation
import com.cyralin.app.ui.CouponDetailsMapActivity

class CouponDetailsMapIntent : BenefitDetailsMapIntent {

    constructor(intent: Intent) : super(intent)

    constructor(context: Context,
                couponId: Int,
                benefitLocation: BenefitLocation<*>) : super(context, CouponDetailsMapActivity::class.java, couponId, benefitLocation)

    constructor(context: Context,
                couponId: Int,
                benefitLocations: List<BenefitLocation<*>>) : super(context, CouponDetailsMapActivity::class.java, couponId, benefitLocations)
}
