/*
 * Shows each country's name as plain label text; this bindItem attaches no click handling.
 */
package com.cyralin.app.adapter

import com.cyralin.app.databinding.ListItemOnboardCountryBinding
import com.cyralin.app.model.entities.Country
import nl.jool.isic.R

class OnBoardCountriesListAdapter(countries: ArrayList<Country>, listener: BindingItemClickListener<Country>)
    : CountriesListAdapter<ListItemOnboardCountryBinding>(R.layout.list_item_onboard_country, countries, listener) {
    override fun bindItem(binding: ListItemOnboardCountryBinding, country: Country, position: Int) {
        binding.label.text = country.name

        // Flushes pending binding work immediately rather than on the next frame.
        binding.executePendingBindings()
    }
}
