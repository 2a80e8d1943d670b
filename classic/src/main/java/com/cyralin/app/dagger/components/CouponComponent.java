/*
 * Declares void inject methods for the coupon list, details, online-use and in-store-use
 * fragments. Each call takes the one fragment instance it targets and returns nothing.
 */
package com.cyralin.app.dagger.components;

import com.cyralin.app.ui.fragments.CouponDetailsFragment;
import com.cyralin.app.ui.fragments.CouponListFragment;
import com.cyralin.app.ui.fragments.InStoreCouponUseFragment;
import com.cyralin.app.ui.fragments.OnlineCouponUseFragment;

public interface CouponComponent {
    void injectOnlineCouponUseFragment(OnlineCouponUseFragment onlineCouponUseFragment);
    void injectCouponDetailsFragment(CouponDetailsFragment couponDetailsFragment);
    void injectCouponListFragment(CouponListFragment couponListFragment);
    void injectInStoreCouponUseFragment(InStoreCouponUseFragment inStoreCouponUseFragment);
}
