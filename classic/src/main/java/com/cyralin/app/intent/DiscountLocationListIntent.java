/*
 * Location-list intent whose target is DiscountLocationListActivity. Construction stores the
 * benefit and location extras through the base class, and the Intent constructor wraps a received
 * intent so they can be read back.
 */
package com.cyralin.app.intent;

import android.content.Context;
import android.content.Intent;

import com.cyralin.app.model.entities.Benefit;
import com.cyralin.app.model.entities.BenefitLocation;
import com.cyralin.app.ui.BenefitLocationListActivity;
import com.cyralin.app.ui.DiscountLocationListActivity;

import java.util.List;

public class DiscountLocationListIntent extends BenefitLocationListIntent {
    public DiscountLocationListIntent (Context context, Benefit benefit, List<BenefitLocation> benefitLocations) {
        super(context, benefit, benefitLocations);
    }

    /**
     * Called from the base constructor before this subclass is initialised, so it returns a
     * constant and reads no fields.
     */
    @Override
    protected Class<? extends BenefitLocationListActivity> getActivityClass () {
        return DiscountLocationListActivity.class;
    }

    public DiscountLocationListIntent (Intent intent) {
        super(intent);
    }
}
