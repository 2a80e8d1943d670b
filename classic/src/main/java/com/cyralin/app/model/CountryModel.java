/*
 * Abstract source of countries; subclasses supply the list as a Single.
 */
package com.cyralin.app.model;

import com.cyralin.app.model.entities.Country;

import io.reactivex.Single;

import java.util.List;

public abstract class CountryModel {

    public abstract Single<List<Country>> loadCountries();
}
