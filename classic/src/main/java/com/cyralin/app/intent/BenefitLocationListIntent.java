/*
 * Abstract base for intents that open a benefit location list, carrying one Benefit and its list
 * of locations as extras. Subclasses choose the target activity through getActivityClass, which
 * the constructor calls while building the intent. The Intent-copying constructor wraps a received
 * intent so the getters can read those extras back.
 */
package com.cyralin.app.intent;

import android.content.Context;
import android.content.Intent;

import com.cyralin.app.model.entities.Benefit;
import com.cyralin.app.model.entities.BenefitLocation;

import java.util.ArrayList;
import java.util.List;

public abstract class BenefitLocationListIntent extends Intent {

    BenefitLocationListIntent (Context context, Benefit benefit, List<BenefitLocation> benefitLocations) {
        setClass(context, getActivityClass());
        putExtra("benefit", benefit);
        // Copies the list into a new ArrayList because extras accept an ArrayList, not any List; a
        // null list throws here.
        putExtra("benefit_location", new ArrayList<>(benefitLocations));
    }

    public Benefit getBenefit () {
        return getParcelableExtra("benefit");
    }

    public List<BenefitLocation<?>> getBenefitLocations () {
        return getParcelableArrayListExtra("benefit_location");
    }

    protected abstract Class<?> getActivityClass();

    BenefitLocationListIntent (Intent intent) {
        super(intent);
    }

}
