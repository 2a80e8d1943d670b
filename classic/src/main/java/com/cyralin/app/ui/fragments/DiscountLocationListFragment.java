/*
 * Location list for a discount's details that logs analytics and opens a map screen, either for
 * one tapped address or for every location. The benefit id and location list come from the parent
 * list fragment. Both handlers log under the same category this class reports.
 */
package com.cyralin.app.ui.fragments;

import android.view.View;

import com.cyralin.app.analytics.AnalyticsUtil;
import com.cyralin.app.intent.DiscountDetailsMapIntent;
import com.cyralin.app.model.entities.BenefitLocation;

import nl.jool.isic.R;

public class DiscountLocationListFragment extends BenefitLocationListFragment {

    @Override
    protected int getAnalyticsCategory() {
        return R.string.analytics_category_discount_details_location;
    }

    /**
     * Only the tapped location goes to the map intent, unlike the map button, which passes the
     * whole locations list.
     */
    @Override
    public void onAddressClicked(final BenefitLocation location) {
        AnalyticsUtil.trackBasicAction(R.string.analytics_category_discount_details_location, R.string.analytics_event_route_pressed);
        startActivity(new DiscountDetailsMapIntent(getActivity(), benefitId, location));
    }

    @Override
    protected View.OnClickListener getMapClickListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                AnalyticsUtil.trackBasicAction(R.string.analytics_category_discount_details_location, R.string.analytics_event_map_pressed);
                startActivityForResult(new DiscountDetailsMapIntent(getActivity(), benefitId, locations), 1);
            }
        };
    }
}
