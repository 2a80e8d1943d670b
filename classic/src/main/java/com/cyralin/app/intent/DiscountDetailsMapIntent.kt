/*
 * Points BenefitDetailsMapIntent at DiscountDetailsMapActivity and passes it a benefit id with
 * either one location or a list of them. How these are stored is left to the superclass. The
 * Intent constructor rewraps a received intent for reading.
 */
package com.cyralin.app.intent

import android.content.Context
import android.content.Intent
import com.cyralin.app.model.entities.BenefitLocation
import com.cyralin.app.ui.DiscountDetailsMapActivity

class DiscountDetailsMapIntent : BenefitDetailsMapIntent {
    constructor(context: Context, benefitId: Int, benefitLocation: BenefitLocation<*>) : super(context, DiscountDetailsMapActivity::class.java, benefitId, benefitLocation)

    constructor(context: Context, benefitId: Int, benefitLocations: List<BenefitLocation<*>>) : super(context, DiscountDetailsMapActivity::class.java, benefitId, benefitLocations)

    constructor(intent: Intent) : super(intent)
}
