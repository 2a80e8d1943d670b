/*
 * Supplies the discount-specific pieces to the shared location list screen: a new
 * DiscountLocationListFragment on each call and a discount intent wrapper over the launching
 * intent.
 */
package com.cyralin.app.ui;

import com.cyralin.app.analytics.ScreenName;
import com.cyralin.app.intent.BenefitLocationListIntent;
import com.cyralin.app.intent.DiscountLocationListIntent;
import com.cyralin.app.ui.fragments.BenefitLocationListFragment;
import com.cyralin.app.ui.fragments.DiscountLocationListFragment;

import nl.jool.isic.R;

@ScreenName(name = R.string.analytics_screen_discount_details_locations)
public class DiscountLocationListActivity extends BenefitLocationListActivity {

    @Override public BenefitLocationListFragment createLocationListFragment() {
        return new DiscountLocationListFragment();
    }

    @Override public BenefitLocationListIntent getLocationIntent() {
        return new DiscountLocationListIntent(getIntent());
    }
}
