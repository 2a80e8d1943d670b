/*
 * Assigns the given analytics context retriever directly to the activity's analyticsContext field,
 * without any checks.
 */
package com.cyralin.app.ui;

import com.cyralin.app.analytics.BenefitContextRetrieverForAnalytics;

public final class CouponCountriesListActivity_MembersInjector {
    public static void injectAnalytics(CouponCountriesListActivity instance,
            BenefitContextRetrieverForAnalytics analytics) {
        instance.analyticsContext = analytics;
    }
}
