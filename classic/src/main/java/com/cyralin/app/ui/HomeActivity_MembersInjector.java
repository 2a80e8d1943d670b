/*
 * Copies three dependencies into a HomeActivity instance, one static method per field. None of the
 * methods checks its argument, so a null is stored as given. Each call writes only its own field,
 * so the calls can run in any order.
 */
package com.cyralin.app.ui;

import com.cyralin.app.analytics.BenefitContextRetrieverForAnalytics;
import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.usecase.coupon.CouponManager;

/**
 * Assigns fields directly, so HomeActivity must keep couponManager, analyticsContext and
 * preferences2 non-private within this package.
 */
public final class HomeActivity_MembersInjector {
  public static void injectCouponManager(HomeActivity instance, CouponManager couponManager) {
    instance.couponManager = couponManager;
  }

  public static void injectAnalyticsContext(HomeActivity instance,
      BenefitContextRetrieverForAnalytics analyticsContext) {
    instance.analyticsContext = analyticsContext;
  }

  public static void injectPreferences2(HomeActivity instance,
      GeneralPreferenceHelper preferences2) {
    // The parameter is named preferences2, but the value is stored in the field named preferences.
    instance.preferences = preferences2;
  }
}
