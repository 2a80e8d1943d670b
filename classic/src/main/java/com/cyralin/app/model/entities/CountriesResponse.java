/*
 * Holds the countries list in a field named items, exposed through getCountries and setCountries,
 * possibly null.
 */
package com.cyralin.app.model.entities;

import java.util.List;

public final class CountriesResponse {

    private List<Country> items;

    public List<Country> getCountries() {
        return items;
    }

    public void setCountries(List<Country> countries) {
        this.items = countries;
    }
}
