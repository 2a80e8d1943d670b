// Stand-in for Google Analytics v4's HitBuilders (play-services-analytics-impl is not served): build the parameters of a hit for Tracker.send.
package com.google.android.gms.analytics;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

  public static class HitBuilder {
    protected final Map<String, String> params = new HashMap<>();

    public Map<String, String> build() {
      return new HashMap<>(params);
    }
  }

  public static class EventBuilder extends HitBuilder {
    public EventBuilder() {
      params.put("type", "event");
    }

    /** Takes each parameter of a query such as "utm_source=a&utm_medium=b". */
    public EventBuilder setCampaignParamsFromUrl(String query) {
      // Unlike Google Analytics, which maps utm_ parameters onto its own hit fields, this stub
      // copies every query parameter under its own name.
      Uri uri = Uri.parse("?" + query);
      for (String name : uri.getQueryParameterNames()) {
        params.put(name, uri.getQueryParameter(name));
      }
      return this;
    }

    public EventBuilder setNewSession() {
      params.put("session", "start");
      return this;
    }

    public EventBuilder setCustomDimension(int index, String value) {
      params.put("dimension" + index, value);
      return this;
    }
  }

  public static class ExceptionBuilder extends HitBuilder {
    public ExceptionBuilder() {
      params.put("type", "exception");
    }

    public ExceptionBuilder setDescription(String description) {
      params.put("description", description);
      return this;
    }

    public ExceptionBuilder setFatal(boolean fatal) {
      params.put("fatal", String.valueOf(fatal));
      return this;
    }
  }
}
