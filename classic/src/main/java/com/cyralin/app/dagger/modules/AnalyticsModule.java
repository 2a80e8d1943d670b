/*
 * Builds the analytics objects: a Google Analytics tracker configured from an XML resource, a
 * FirebaseAnalytics instance, an FATracker wrapping that instance, and a benefit context
 * retriever.
 */
package com.cyralin.app.dagger.modules;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyralin.app.ISICApplication;
import com.cyralin.app.analytics.BenefitContextRetrieverForAnalytics;
import com.cyralin.app.analytics.FATracker;

import nl.jool.isic.R;

public class AnalyticsModule {

  Tracker tracker(ISICApplication application) {
    return GoogleAnalytics.getInstance(application).newTracker(R.xml.global_tracker);
  }

  /**
   * Asks for the instance with the application context, whatever context is passed in.
   */
  FirebaseAnalytics firebaseAnalytics(Context context) {
    return FirebaseAnalytics.getInstance(context.getApplicationContext());
  }

  /**
   * Builds a new FATracker on each call.
   */
  FATracker faTracker(FirebaseAnalytics firebaseAnalytics) {
    return new FATracker(firebaseAnalytics);
  }

  BenefitContextRetrieverForAnalytics benefitContextRetriever() {
    return new BenefitContextRetrieverForAnalytics();
  }
}
