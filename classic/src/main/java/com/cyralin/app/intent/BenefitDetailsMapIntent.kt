package com.cyralin.app.intent

import android.content.Context
import android.content.Intent
import com.cyralin.app.model.entities.BenefitLocation

/**
 * Base for intents that open a map screen for one benefit, keeping its id and locations as extras.
 * Subclasses choose the target activity through the protected constructors. benefitId reads as -1
 * when it was never set, and benefitLocations reads null when absent.
 */
abstract class BenefitDetailsMapIntent : Intent {

    var benefitId: Int
        get() = getIntExtra("benefitId", -1)
        set(benefitId) {
            putExtra("benefitId", benefitId)
        }

    var benefitLocations: ArrayList<BenefitLocation<*>>?
        get() = getParcelableArrayListExtra("benefitLocations")
        set(benefitLocations) {
            putParcelableArrayListExtra("benefitLocations", benefitLocations)
        }

    protected constructor(intent: Intent) : super(intent)

    protected constructor(context: Context,
                          clazz: Class<*>,
                          benefitId: Int,
                          benefitLocation: BenefitLocation<*>) : super(context, clazz) {
        this.benefitId = benefitId
        // A single location is stored as a one-item list, so readers only ever handle a list.
        benefitLocations = arrayListOf(benefitLocation)
    }

    protected constructor(context: Context,
                          clazz: Class<*>,
                          benefitId: Int,
                          benefitLocations: List<BenefitLocation<*>>) : super(context, clazz) {
        this.benefitId = benefitId
        // The list is copied into an ArrayList because the parcelable list extra requires one.
        this.benefitLocations = ArrayList(benefitLocations)
    }
}
