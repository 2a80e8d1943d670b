/*
 * Binds coupon country rows and reports a tap on the row's main layout, with its position and
 * country, to the listener.
 */
package com.cyralin.app.adapter

import com.cyralin.app.databinding.ListItemCouponCountryBinding
import com.cyralin.app.model.entities.Country
import nl.jool.isic.R

class CouponCountriesListAdapter(countries: ArrayList<Country>, listener: BindingItemClickListener<Country>)
    : CountriesListAdapter<ListItemCouponCountryBinding>(R.layout.list_item_coupon_country, countries, listener) {
    override fun bindItem(binding: ListItemCouponCountryBinding, country: Country, position: Int) {
        // The click listener is set again on every bind, so a recycled row reports the position
        // and country it was last bound with.
        binding.layoutMain.setOnClickListener {
            listener.onItemClick(position, country)
        }
        binding.country = country
        binding.executePendingBindings()
    }
}
