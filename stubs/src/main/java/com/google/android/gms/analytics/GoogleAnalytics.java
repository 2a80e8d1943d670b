// Stand-in for Google Analytics v4 (play-services-analytics: its classes are in play-services-analytics-impl, which is not served): hands out the trackers.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {

  private static GoogleAnalytics instance;

  private GoogleAnalytics() {
  }

  public static synchronized GoogleAnalytics getInstance(Context context) {
    if (instance == null) {
      instance = new GoogleAnalytics();
    }
    return instance;
  }

  /** A tracker set up by the given XML resource. */
  public Tracker newTracker(int configResId) {
    return new Tracker(configResId);
  }
}
