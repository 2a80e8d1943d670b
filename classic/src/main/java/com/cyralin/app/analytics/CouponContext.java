/*
 * Reports benefits of type 0 under the limited-offer details analytics category.
 */
package com.cyralin.app.analytics;

import nl.jool.isic.R;

public class CouponContext implements BenefitContext {
    @Override
    public int getCategoryResId() {
        return R.string.analytics_category_limited_offer_details;
    }
}
