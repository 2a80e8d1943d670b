/*
 * Reports benefits other than type 0 under the discount details analytics category.
 */
package com.cyralin.app.analytics;

import nl.jool.isic.R;

public class DiscountContext implements BenefitContext {
    @Override
    public int getCategoryResId() {
        return R.string.analytics_category_discount_details;
    }
}
