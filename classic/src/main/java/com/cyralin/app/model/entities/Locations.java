package com.cyralin.app.model.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * The locations a locations response holds.
 */
public abstract class Locations<T extends BenefitLocation> {

    private List<T> locations = new ArrayList<>(0);

    public List<T> getLocations() {
        return locations;
    }
}
