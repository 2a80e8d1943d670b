/*
 * Adapts the benefit location list to limited offers: both the map button and a tap on an address
 * open the coupon details map, and analytics use the limited offer location category. The map
 * button passes every location in the list with request code 1 and logs a map press. A tap on an
 * address passes that single location and logs a route press.
 */
package com.cyralin.app.ui.fragments;

import android.view.View;

import com.cyralin.app.analytics.AnalyticsUtil;
import com.cyralin.app.intent.CouponDetailsMapIntent;
import com.cyralin.app.model.entities.BenefitLocation;

import nl.jool.isic.R;

public class CouponLocationListFragment extends BenefitLocationListFragment
{
    @Override
    protected View.OnClickListener getMapClickListener()
    {
        return new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                AnalyticsUtil.trackBasicAction(R.string.analytics_category_limited_offer_details_location, R.string.analytics_event_map_pressed);
                startActivityForResult(new CouponDetailsMapIntent(getActivity(), benefitId, locations), 1);
            }
        };
    }

    @Override
    public void onAddressClicked(BenefitLocation benefitLocation)
    {
        AnalyticsUtil.trackBasicAction(R.string.analytics_category_limited_offer_details_location, R.string.analytics_event_route_pressed);
        startActivity(new CouponDetailsMapIntent(getActivity(), benefitId, benefitLocation));
    }

    @Override
    protected int getAnalyticsCategory()
    {
        return R.string.analytics_category_limited_offer_details_location;
    }
}
