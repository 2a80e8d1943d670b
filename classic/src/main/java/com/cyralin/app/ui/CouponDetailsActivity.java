/*
 * Shows a coupon's details, reading the coupon and country geo id from the launching intent
 * whenever they are needed. The details fragment is reused by the "tag-container" tag or built
 * from those intent values. On back, it navigates up to the coupon list with the country attached.
 * If the fragment holds a coupon, that coupon is returned as an OK result before finishing.
 * onCreate hides the action button for online coupons that require a voucher.
 */
package com.cyralin.app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.core.app.NavUtils;

import com.cyralin.app.analytics.ScreenName;
import com.cyralin.app.intent.CouponDetailsIntent;
import com.cyralin.app.intent.CouponListIntent;
import com.cyralin.app.model.entities.Benefit;
import com.cyralin.app.model.entities.Country;
import com.cyralin.app.model.entities.Coupon;
import com.cyralin.app.ui.fragments.BenefitDetailsFragment;
import com.cyralin.app.ui.fragments.CouponDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nl.jool.isic.R;

@ScreenName(name = R.string.analytics_screen_limited_offer_details)
public final class CouponDetailsActivity extends BenefitDetailsActivity {

    /**
     * Wraps the launching intent again on each call; nothing is cached.
     */
    private long getCountryId() {
        return new CouponDetailsIntent(getIntent()).getCountryGeoId();
    }

    private Coupon getCoupon() {
        return new CouponDetailsIntent(getIntent()).getCoupon();
    }

    @Override public void onBackPressed() {
        Coupon coupon = null;
        // Returns the attached tagged fragment, or a newly built one when none is attached.
        CouponDetailsFragment fragment = (CouponDetailsFragment) createDetailsFragment();
        if (fragment != null) {
            coupon = fragment.getCoupon();
        }
        // pass the country object for back-navigation
        Country country = new Country(getCountryId());

        // The parent intent comes from the declared parent activity, and the Country carries only
        // the geo id.
        CouponListIntent parentIntent = new CouponListIntent(NavUtils.getParentActivityIntent(this));
        parentIntent.setCountry(country);
        // Copied to a final local so the anonymous callback can capture it.
        final Coupon selectedCoupon = coupon;
        AppNavigator.navigateUp(this, parentIntent, new Function0<Unit>() {
            @Override public Unit invoke() {
                // Without a coupon no result is set, so the caller gets the default canceled
                // result.
                if (selectedCoupon != null) {
                    setResult(RESULT_OK, new CouponDetailsIntent(selectedCoupon));
                }
                finish();
                return null;
            }
        });
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getBenefit returns getCoupon, so both checks read the same coupon; binding comes from
        // the base class and may be null.
        if (getBenefit() != null && binding != null) {
            if (getBenefit().isAvailableOnline()) {
                if (getCoupon().isVoucherRequired()) {
                    binding.button.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override int getAnalyticsTitle() {
        return R.string.analytics_category_limited_offer_details;
    }

    @Override Benefit getBenefit() {
        return getCoupon();
    }

    @Override BenefitDetailsFragment createDetailsFragment() {
        BenefitDetailsFragment fragment = (BenefitDetailsFragment) findFragmentByTag("tag-container");
        if (fragment == null) {
            fragment = CouponDetailsFragment.newInstance(getCoupon(), getCountryId());
        }
        return fragment;
    }
}
