/*
 * Base for country lists backed by a caller-supplied ArrayList. Subclasses provide the layout and
 * bindItem, and setCountries swaps the list's contents and refreshes the view.
 */
package com.cyralin.app.adapter

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.cyralin.app.extensions.replaceWith
import com.cyralin.app.model.entities.Country

abstract class CountriesListAdapter<B : ViewDataBinding>(@LayoutRes layoutId: Int, private val countries: ArrayList<Country>, listener: BindingItemClickListener<Country>)
    : BindingAdapter<B, Country>(layoutId, listener) {
    override fun getItemCount() = countries.size

    override fun getItem(position: Int): Country = countries[position]

    /**
     * Linear scan that returns the first country with a matching id, or null if there is none.
     */
    fun findCountryById(id: Long): Country? {
        for (country in countries) {
            if (country.id == id) {
                return country
            }
        }

        return null
    }

    fun isEmpty() = countries.isEmpty()

    fun setCountries(value: ArrayList<Country>) {
        // countries is a val, so the contents change while the reference stays the same.
        this.countries.replaceWith(value)
        notifyDataSetChanged()
    }
}
