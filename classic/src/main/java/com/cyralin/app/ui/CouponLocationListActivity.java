/*
 * Supplies the coupon-specific pieces to the shared location list screen: a new
 * CouponLocationListFragment on each call and a coupon intent wrapper over the launching intent.
 */
package com.cyralin.app.ui;

import com.cyralin.app.analytics.ScreenName;
import com.cyralin.app.intent.BenefitLocationListIntent;
import com.cyralin.app.intent.CouponLocationListIntent;
import com.cyralin.app.ui.fragments.BenefitLocationListFragment;
import com.cyralin.app.ui.fragments.CouponLocationListFragment;

import nl.jool.isic.R;

@ScreenName(name = R.string.analytics_screen_map_limited_offer_details_map)
public class CouponLocationListActivity extends BenefitLocationListActivity {

    @Override public BenefitLocationListFragment createLocationListFragment() {
        return new CouponLocationListFragment();
    }

    @Override public BenefitLocationListIntent getLocationIntent() {
        return new CouponLocationListIntent(getIntent());
    }
}
