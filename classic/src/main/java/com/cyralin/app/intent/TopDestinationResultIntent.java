/*
 * Holds a GeoLocation extra and names no target component, so it carries data only; wrapping a
 * received intent lets getLocation return it, or null if absent.
 */
package com.cyralin.app.intent;

import android.content.Intent;

import com.cyralin.app.model.entities.GeoLocation;

public class TopDestinationResultIntent extends Intent {
    public TopDestinationResultIntent (GeoLocation geoLocation) {
        putExtra("EXTRA_GEO_LOCATION", geoLocation);
    }

    public GeoLocation getLocation () {
        return getParcelableExtra("EXTRA_GEO_LOCATION");
    }

    public TopDestinationResultIntent (Intent intent) {
        super(intent);
    }
}
