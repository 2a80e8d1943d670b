/*
 * Combines Country entries with equal ids by adding the second entry's count into the first, then
 * returns the mutated first entry.
 */
package com.cyralin.app.util.mapping.country

import com.cyralin.app.extensions.Merger
import com.cyralin.app.model.entities.Country

class CountryMerger : Merger<Country> {
    override fun canMerge(item1: Country, item2: Country): Boolean = item1.id == item2.id

    override fun merge(item1: Country, item2: Country): Country {
        item1.count += item2.count
        return item1
    }
}
