/*
 * Shows the user's recent location searches under a "recent searches" header. Each row's text
 * comes from LocationUtils.describeGeoLocation.
 */
package com.cyralin.app.adapter;

import com.cyralin.app.databinding.ListHeaderBinding;
import com.cyralin.app.databinding.ViewCityItemBinding;
import com.cyralin.app.model.entities.GeoLocation;
import com.cyralin.app.util.LocationUtils;

import nl.jool.isic.R;

public class RecentLocationSearchAdapter extends SimpleHeaderAdapter<ViewCityItemBinding, GeoLocation> {

    /**
     * No list is given at construction; rows appear once setItems is called.
     */
    public RecentLocationSearchAdapter(BindingItemClickListener<GeoLocation> itemClickListener) {
        super(R.layout.view_city_item, itemClickListener);
    }

    @Override
    protected void bindItem(ViewCityItemBinding binding, GeoLocation item, int position) {
        // The formatting of city, country and other parts is left entirely to LocationUtils, so
        // this adapter stays consistent with other places that describe a GeoLocation.
        String locationName = LocationUtils.describeGeoLocation(item);
        binding.cityName.setText(locationName);
    }

    @Override
    protected void bindHeader(ListHeaderBinding binding) {
        binding.setTitle(binding.titleView.getContext().getString(R.string.label_search_recent_searches));
    }
}
