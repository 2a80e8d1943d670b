/*
 * Builds a Country for Gson from one JSON object by reading its numeric geo id and count. It then
 * resolves two names for that id through the countries list mapper: a localized display name and
 * an unlocalized one. The mapper is fetched once, when the deserializer is created from the given
 * Context.
 */
package com.cyralin.app.model.serialization;

import android.content.Context;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.cyralin.app.model.entities.Country;
import com.cyralin.app.util.mapping.country.CountriesListMapper;

import java.lang.reflect.Type;

public final class CountryDeserializer implements JsonDeserializer<Country> {

    private final CountriesListMapper countriesListMapper;

    public CountryDeserializer(Context context) {
        this.countriesListMapper = CountriesListMapper.get(context);
    }

    @Override
    public Country deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Throws if the element is not a JSON object; if countryGeoId or count is missing, get
        // returns null and the getAs call after it fails.
        JsonObject jsonObject = json.getAsJsonObject();

        long countryId = jsonObject.get("countryGeoId").getAsLong();
        String name = this.countriesListMapper.getLocalizedCountryName(countryId);
        int count = jsonObject.get("count").getAsInt();
        String originalName = this.countriesListMapper.getCountryName(countryId);
        return new Country(countryId, name, count, originalName);
    }
}
