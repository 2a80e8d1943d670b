/*
 * Shows geocoded city suggestions under the shared suggestions header. Each row joins the city and
 * country names when both exist, and falls back to whichever name is present.
 */
package com.cyralin.app.adapter;

import com.cyralin.app.databinding.ListHeaderBinding;
import com.cyralin.app.databinding.ViewCityItemBinding;
import com.cyralin.app.model.entities.GeoInfo;
import com.cyralin.app.model.entities.GeoLocation;

import java.util.List;

import nl.jool.isic.R;

public class LocationSuggestionAdapter extends SimpleHeaderAdapter<ViewCityItemBinding, GeoLocation> {

    public LocationSuggestionAdapter(List<GeoLocation> cities, BindingItemClickListener<GeoLocation> itemClickListener) {
        super(R.layout.view_city_item, itemClickListener);
        this.items = cities;
    }

    @Override
    protected void bindItem(ViewCityItemBinding binding, GeoLocation item, int position) {
        GeoInfo city = item.getCity();
        GeoInfo country = item.getCountry();

        // Without a country the city name alone is shown, or nothing if there is no city either.
        if (city != null && country != null) {
            // With both parts present, a row reads "Paris, France".
            binding.cityName.setText(String.format("%s, %s", city.getName(), country.getName()));
        } else if (country != null) {
            // Without a city, the country name stands alone.
            binding.cityName.setText(country.getName());
        } else {
            // An empty string is set explicitly so a recycled row does not keep the previous
            // item's text.
            binding.cityName.setText(city != null ? city.getName() : "");
        }
    }

    @Override
    protected void bindHeader(ListHeaderBinding binding) {
        binding.setTitle(binding.titleView.getContext().getString(R.string.label_search_suggested_completions));
    }
}
