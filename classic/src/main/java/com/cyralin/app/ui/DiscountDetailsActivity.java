/*
 * Shows a discount's details. Unlike the coupon screen, the benefit is read from the fragment, so
 * getBenefit depends on createDetailsFragment having set the field first. Opening a web URL is
 * replaced by asking the fragment to refresh the discount.
 */
package com.cyralin.app.ui;

import com.cyralin.app.analytics.ScreenName;
import com.cyralin.app.intent.DiscountDetailsIntent;
import com.cyralin.app.model.entities.Benefit;
import com.cyralin.app.ui.fragments.BenefitDetailsFragment;
import com.cyralin.app.ui.fragments.DiscountDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nl.jool.isic.R;

@ScreenName(name = R.string.analytics_screen_discount_details)
public final class DiscountDetailsActivity extends BenefitDetailsActivity {
    /**
     * Set only by createDetailsFragment, either to the restored tagged fragment or to one built
     * from the intent.
     */
    private DiscountDetailsFragment fragment;

    @Override public void onBackPressed() {
        // No parent intent is passed; the callback falls back to the standard back behavior.
        AppNavigator.navigateUp(this, null, new Function0<Unit>() {
            @Override public Unit invoke() {
                // The qualified super call reaches the base implementation instead of re-entering
                // this override.
                DiscountDetailsActivity.super.onBackPressed();
                return null;
            }
        });
    }

    @Override int getAnalyticsTitle() {
        return R.string.analytics_category_discount_details;
    }

    @Override Benefit getBenefit() {
        return fragment.getBenefit();
    }

    @Override BenefitDetailsFragment createDetailsFragment() {
        fragment = (DiscountDetailsFragment) findFragmentByTag("tag-container");
        if (fragment == null) {
            DiscountDetailsIntent intent = new DiscountDetailsIntent(getIntent());
            fragment = DiscountDetailsFragment.newInstance(intent.getBenefit(),
                    intent.getLocationIds());
        }
        return fragment;
    }

    @Override protected void openWebUrl(Benefit benefit) {
        // Refresh the discount.
        fragment.refreshDiscount();
    }
}
