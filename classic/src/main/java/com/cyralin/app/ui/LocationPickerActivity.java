/*
 * Handles the outcome of choosing a location: a picked, confirmed or dismissed GeoLocation and a
 * chosen UserLocation are each saved through LocationUtils into preferences, after which the
 * navigator moves on from this activity. Only a picked suggestion and a tapped top destination are
 * tracked as analytics, and a top destination tap does nothing else. What back does depends on
 * whether preferences hold a current user.
 */
package com.cyralin.app.ui;

import android.os.Bundle;
import android.view.View;

import com.cyralin.app.ISICApplication;
import com.cyralin.app.analytics.AnalyticsUtil;
import com.cyralin.app.analytics.ScreenName;
import com.cyralin.app.analytics.events.location.SuggestionSelected;
import com.cyralin.app.analytics.events.location.TopCitySelected;
import com.cyralin.app.base.Injectable;
import com.cyralin.app.intent.WelcomeIntent;
import com.cyralin.app.model.entities.GeoLocation;
import com.cyralin.app.model.entities.TopDestination;
import com.cyralin.app.model.entities.UserLocation;
import com.cyralin.app.ui.fragments.TopDestinationsFragment;
import com.cyralin.app.util.LocationUtils;

import nl.jool.isic.R;

/**
 * Activity for picking the user's location.
 */
@ScreenName(name = R.string.analytics_screen_gateway) public final class LocationPickerActivity extends ToolbarActivity
    implements Injectable, OnLocationSelectedCallback, TopDestinationsFragment.OnTopDestinationClickCallback {
  /**
   * Package-private so LocationPickerActivity_MembersInjector can set it; inject() hands this
   * activity to the application component for that.
   */
  AppNavigator navigator;

  /**
   * Saves before navigating, using the application instance rather than this activity as the
   * context for saving.
   */
  private void selectLocation(GeoLocation geoLocation) {
    LocationUtils.saveGeoLocation(ISICApplication.getInstance(), preferences, geoLocation);
    navigator
        .navigate(this);
  }

  private void selectUserLocation(UserLocation userLocation) {
    LocationUtils.saveUserLocation(preferences, userLocation);
    navigator.navigate(this);
  }

  @Override public void onLocationPicked(GeoLocation geoLocation) {
    getTracker(this)
        .track(new SuggestionSelected(LocationUtils.describeGeoLocation(geoLocation)));
    selectLocation(geoLocation);
  }

  @Override public void onLocationConfirmed(GeoLocation geoLocation) {
    selectLocation(geoLocation);
  }

  @Override public void onUserLocationSelected(UserLocation userLocation) {
    selectUserLocation(userLocation);
  }

  @Override public void inject() {
    ISICApplication.getComponent(this).injectLocationPickerActivity(this);
  }

  /**
   * A dismissed location is saved and acted on just like a confirmed one.
   */
  @Override public void onLocationDismissed(GeoLocation geoLocation) {
    selectLocation(geoLocation);
  }

  @Override
  public void onDestinationClicked(TopDestination destination) {
    getTracker(this).track(new TopCitySelected(destination.getTitle()));
  }

  /**
   * Without a current user, back opens the welcome screen and finishes this activity instead of
   * the default back behaviour.
   */
  @Override public void onBackPressed() {
    if (preferences.hasCurrentUser()) {
      super.onBackPressed();
    } else {
      startActivity(new WelcomeIntent(this));
      finish();
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_location_picker);
    // The show-card button only tracks the press and shows a message; it does not navigate.
    findViewById(R.id.show_card_button).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        AnalyticsUtil.trackBasicAction(R.string.analytics_category_location_search,
            R.string.analytics_events_show_card_pressed);
        showMessage(R.string.analytics_category_location_search);
      }
    });
  }
}
