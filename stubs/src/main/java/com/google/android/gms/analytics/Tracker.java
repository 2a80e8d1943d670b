// Stand-in for Google Analytics v4's Tracker (play-services-analytics-impl is not served): there is no analytics service here, so each hit goes to the log.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

  private final int configResId;

  Tracker(int configResId) {
    this.configResId = configResId;
  }

  public void send(Map<String, String> params) {
    Log.d("GoogleAnalytics", "tracker " + configResId + " hit " + params);
  }
}
