/*
 * Declares injection entry points for the location and country screens. These are the user
 * location, location suggestion and recent search fragments, the coupon and onboarding country
 * list fragments, the country list activity, and top destinations.
 */
package com.cyralin.app.dagger.components;

import com.cyralin.app.ui.CouponCountriesListActivity;
import com.cyralin.app.ui.fragments.CouponCountriesListFragment;
import com.cyralin.app.ui.fragments.OnBoardCountriesListFragment;
import com.cyralin.app.ui.fragments.TopDestinationsFragment;
import com.cyralin.app.ui.fragments.location.LocationSuggestionFragment;
import com.cyralin.app.ui.fragments.location.RecentLocationSearchFragment;
import com.cyralin.app.ui.fragments.location.UserLocationFragment;

public interface GeoLocationComponent {

  void inject(UserLocationFragment userLocationFragment);

  void inject(CouponCountriesListFragment couponCountriesListFragment);

  /**
   * The coupon country list activity and fragment each have their own overload, so each is filled
   * separately.
   */
  void inject(CouponCountriesListActivity couponCountriesListActivity);

  void inject(OnBoardCountriesListFragment onBoardCountriesListFragment);

  void inject(LocationSuggestionFragment locationSuggestionFragment);

  void inject(TopDestinationsFragment topDestinationsFragment);

  void inject(RecentLocationSearchFragment recentLocationSearchFragment);
}
