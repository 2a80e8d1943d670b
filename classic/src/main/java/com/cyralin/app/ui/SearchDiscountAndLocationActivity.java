/*
 * Search screen with two text boxes, one for discounts and one for a location, over two fragments
 * that share one container and are switched by show and hide. Typed text is debounced and fed to
 * the matching fragment's suggestions or location search. Picking a query finishes with a
 * SearchDiscountResultIntent, while picking or confirming a location saves it to preferences and
 * switches back to the discount screen. mLastQuery and mLastScreen survive recreation and are
 * reapplied in onPostCreate. onCreate must create the SubscriptionManager before the setup methods
 * add subscriptions to it, and onDestroy disposes them all.
 */
package com.cyralin.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cyralin.app.ISICApplication;
import com.cyralin.app.analytics.events.From;
import com.cyralin.app.analytics.events.ScreenView;
import com.cyralin.app.analytics.events.discount.search.KeywordPressed;
import com.cyralin.app.analytics.events.discount.search.RecentSearchPressed;
import com.cyralin.app.analytics.events.discount.search.SuggestionPressed;
import com.cyralin.app.analytics.events.discount.search.TopDestinationPressed;
import com.cyralin.app.extensions.StringExtsKt;
import com.cyralin.app.intent.SearchDiscountResultIntent;
import com.cyralin.app.intent.TopDestinationResultIntent;
import com.cyralin.app.model.entities.Category;
import com.cyralin.app.model.entities.GeoLocation;
import com.cyralin.app.model.entities.SearchQuery;
import com.cyralin.app.model.entities.TopDestination;
import com.cyralin.app.model.entities.UserLocation;
import com.cyralin.app.ui.fragments.TopDestinationsFragment;
import com.cyralin.app.ui.fragments.discountsearch.SearchDiscountFragment;
import com.cyralin.app.ui.fragments.location.SearchLocationFragment;
import com.cyralin.app.ui.view.SearchView;
import com.cyralin.app.util.LocationUtils;
import com.cyralin.app.util.SubscriptionManager;

import icepick.State;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

import nl.jool.isic.R;

public final class SearchDiscountAndLocationActivity extends ToolbarActivity implements OnLocationSelectedCallback, TopDestinationsFragment.OnTopDestinationClickCallback, SearchDiscountFragment.Interaction {
    private SearchDiscountFragment discountFragment;
    private SearchView discountSearchView;
    private SearchLocationFragment locationFragment;
    private SearchView locationSearchView;
    /**
     * Holds the debounced query subscriptions so onDestroy can dispose them together.
     */
    private SubscriptionManager subscriptions;

    @State
    String mLastQuery;

    @State
    int mLastScreen = 0;
    private Category allDiscountsCategory;


    private void setupDiscountSearch() {
        discountSearchView = (SearchView) findViewById(R.id.discount_search);

        discountSearchView.setOnSubmitQueryListener(new SearchView.OnSubmitQueryListener() {
            @Override
            public void onSubmitQuery(String query) {

                // A blank submit becomes a query for the all-discounts category instead of a text
                // search. Any other text is tracked as a keyword, passed to the fragment and
                // returned as a text query.
                if (StringExtsKt.isNullOrBlank(query)) {
                    onQuerySelected(new SearchQuery(getAllDiscountsCategory()));
                } else {
                    getTracker(SearchDiscountAndLocationActivity.this).track(new KeywordPressed(query));

                    discountFragment.submitSearch(query);
                    onQuerySelected(new SearchQuery(query));
                }
            }
        });

        subscribeDiscountQuery();
    }

    @Override protected void onDestroy() {

        if (subscriptions != null) {
            subscriptions.disposeAll();
        }

        super.onDestroy();
    }

    private void setupLocationSearch() {
        locationSearchView = (SearchView) findViewById(R.id.location_search);

        final String locationLabel = getCurrentLocationLabel();
        locationSearchView.setText(locationLabel);

        subscribeLocationQuery();
    }
    private void subscribeDiscountQuery() {
        // Suggestions are filtered again 250 ms after typing stops, but only while the activity is
        // active and the fragment exists. mLastQuery is updated even when neither holds, so the
        // text can still be restored.
        subscriptions.addSubscription(discountSearchView.debouncedQuery(250, TimeUnit.MILLISECONDS)
           .subscribe(new Consumer<String>() {
                      @Override
                      public void accept(String string) {
                          if (isActive()) {
                              if (discountFragment != null) {
                                  discountFragment.filterSuggestions(string);
                              }
                          }
                          mLastQuery = string;
                      }
                  }));
    }

    private void subscribeLocationQuery() {
        // Location lookups wait for a one-second pause in typing, longer than the discount box
        // waits.
        subscriptions.addSubscription(locationSearchView.debouncedQuery(1, TimeUnit.SECONDS)
           .filter(new Predicate<String>() {
                      @Override
                      public boolean test(String text) throws Exception {
                          // The saved location description is read on every emission, so it
                          // reflects any location saved after the subscription began.
                          final String currentLocation = LocationUtils.describeCurrentLocation(preferences);

                          // Ignore text that only shows the already saved location
                          final boolean usingCurrentLocation = StringExtsKt.isNullOrBlank(currentLocation) || (!text.equals(currentLocation));
                          return usingCurrentLocation;
                      }
                  })
           .subscribe(new Consumer<String>() {
                      @Override
                      public void accept(String string) {
                          if (isActive()) {
                              if (locationFragment != null) {
                                  locationFragment.searchLocation(string);
                              }
                          }
                          mLastQuery = string;
                      }
                  }));
    }



    private void setupScreenSwitching() {
        locationSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap on the location box also resets the location fragment's search.
                showScreen(1);
                locationFragment.resetSearch();
            }
        });
        discountSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showScreen(0);
            }
        });
    }

    private void showScreen(int tabSelected) {
        switch (tabSelected) {
        case 1:
            showLocationScreen();
            break;
        default:
            showDiscountScreen();
            break;
        }
        // The value is stored as passed. An unexpected number such as 2 shows the discount screen
        // but is saved as 2, and onPostCreate then puts no text back.
        mLastScreen = tabSelected;
    }

    private void showDiscountScreen() {
        // Leaving the location screen puts the location label back, because showLocationScreen
        // cleared the box.
        locationSearchView.setText(getCurrentLocationLabel());

        discountSearchView.requestFocus();

        String label = discountSearchView.getText();
        // Suggestions are refreshed for the text already in the box.
        discountFragment.filterSuggestions(label);

        // The screen view is tracked only when the fragment was hidden, so tapping the box while
        // this screen is showing logs nothing.
        if (discountFragment.isHidden()) {
            getTracker(this).track(
               new ScreenView(getString(R.string.analytics_screen_search_by_discount), this));
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.show(discountFragment);
        transaction.hide(locationFragment);
        transaction.commit();
    }

    private void showLocationScreen() {
        // The box is cleared so the user types a fresh location, and the discount box loses focus.
        locationSearchView.setText("");
        discountSearchView.clearFocus();

        if (locationFragment.isHidden()) {
            getTracker(this).track(
               new ScreenView(getString(R.string.analytics_screen_search_by_location), this));
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.show(locationFragment);
        transaction.hide(discountFragment);
        transaction.commit();
    }

    private Category getAllDiscountsCategory() {
        // Built once on first use and reused for every all-discounts query.
        if (allDiscountsCategory == null) {
            allDiscountsCategory = Category.Factory.createAllDiscounts(this);
        }
        return allDiscountsCategory;
    }

    private String getCurrentLocationLabel() {
        UserLocation userLocation = preferences.getCurrentFilters().getUserLocation();

        // With a user location set, the box shows a fixed label string; otherwise it shows the
        // description of the saved location.
        if (userLocation != null) {
            return getString(R.string.label_discount_feed_current_location);
        }

        return LocationUtils.describeCurrentLocation(preferences);
    }

    private void finishWithQuery(SearchQuery query) {
        setResult(RESULT_OK, new SearchDiscountResultIntent(query));
        finish();
    }

    private void saveLocation(GeoLocation geoLocation) {
        // Saves the location, then shows screen 0, which refreshes the location box label from the
        // new preferences.
        LocationUtils.saveGeoLocation(ISICApplication.getInstance(), preferences, geoLocation);
        showScreen(0);
    }

    @Override
    public void onLocationPicked(GeoLocation geoLocation) {
        getTracker(this).track(
                new SuggestionPressed(LocationUtils.describeGeoLocation(geoLocation)));
        saveLocation(geoLocation);
    }

    @Override
    public void onLocationConfirmed(GeoLocation geoLocation) {
        getTracker(this).track(
                new RecentSearchPressed(new From.Other(R.string.analytics_category_location_search),
                        LocationUtils.describeGeoLocation(geoLocation)));
        saveLocation(geoLocation);
    }

    @Override
    public void onUserLocationSelected(UserLocation userLocation) {
        LocationUtils.saveUserLocation(preferences, userLocation);
        showScreen(0);
    }

    @Override
    public void onLocationDismissed(GeoLocation geoLocation) {
        // Dismissing saves the location and, unlike a pick, finishes at once with an all-discounts
        // query.
        LocationUtils.saveGeoLocation(ISICApplication.getInstance(), preferences, geoLocation);
        finishWithQuery(new SearchQuery(getAllDiscountsCategory()));
    }

    @Override
    public void onDestinationClicked(TopDestination item) {
        getTracker(this).track(new TopDestinationPressed(item.getTitle()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK reply to request code 1000 is handled. The returned location is saved
        // and its description is shown in the location box.
        if ((requestCode == 1000) && (resultCode == RESULT_OK)) {
            TopDestinationResultIntent intent = new TopDestinationResultIntent(data);
            LocationUtils.saveGeoLocation(ISICApplication.getInstance(), preferences, intent.getLocation());
            locationSearchView.setText(LocationUtils.describeCurrentLocation(preferences));


        }
    }

    @Override public void onQuerySelected(SearchQuery query) {
        finishWithQuery(query);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_discount);

        subscriptions = new SubscriptionManager();

        FragmentManager fragmentManager = getSupportFragmentManager();

        // Fragments are looked up by tag first so that after recreation the instances the fragment
        // manager restored are reused instead of duplicated.
        discountFragment = (SearchDiscountFragment) fragmentManager.findFragmentByTag("tag-search-discount");

        if (discountFragment == null) {
            discountFragment = new SearchDiscountFragment();
        }

        locationFragment = (SearchLocationFragment) fragmentManager.findFragmentByTag("tag-search-location");

        if (locationFragment == null) {
            locationFragment = new SearchLocationFragment();
        }

        // Both fragments are added only on a fresh start, with the location fragment hidden.
        // commitNow attaches them at once, so the show and hide calls that follow work on
        // fragments that are already added.
        if (savedInstanceState == null) {

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fragment_container, discountFragment, "tag-search-discount");
            transaction.add(R.id.fragment_container, locationFragment, "tag-search-location");
            transaction.hide(locationFragment);
            transaction.commitNow();
        }



        setupDiscountSearch();
        setupLocationSearch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case android.R.id.home:
            // Up navigation finishes with RESULT_OK and a null query.
            finishWithQuery(null);
            return true;
        default:
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // On recreation the saved screen is shown and mLastQuery goes into that screen's box. On a
        // fresh start the discount screen is already visible from onCreate.
        if (savedInstanceState != null) {
            showScreen(mLastScreen);
            if (mLastScreen == 0) {
                discountSearchView.setText(mLastQuery);
            } else if (mLastScreen == 1) {
                locationSearchView.setText(mLastQuery);
            }
        }

        setupScreenSwitching();
    }
}
