/*
 * Holds a list of GeoLocation entries behind one getter. It has no initialiser, so it may be null.
 */
package com.cyralin.app.model.entities;

import java.util.List;

/**
 * The places of GET /api/geolocation/v2/suggestions.
 */
public class GeoLocationResponse {

    private List<GeoLocation> geoLocations;

    public List<GeoLocation> getGeoLocations() {
        return geoLocations;
    }
}
