/*
 * Builds the "link_pressed" event, whose category comes from the From passed to
 * MultiCategoriesEvent. Its four parameters are read from the link's parameter map once, when the
 * event is built.
 */
package com.cyralin.app.analytics.events.applinks

import com.cyralin.app.analytics.events.From
import com.cyralin.app.analytics.events.MultiCategoriesEvent
import com.cyralin.app.applinks.entities.Params
import com.cyralin.app.util.KeySafeMap

data class LinkPressed(
        private val from: From,
        private val linkParams: KeySafeMap<String>
) : MultiCategoriesEvent(from) {
    override val name: String = "link_pressed"
    /**
     * A lookup that returns null is sent as "N/A", so all four keys are always present; a link
     * with only a geo ID gives three "N/A" values.
     */
    private val eventParams: Map<String, String> = mapOf("geo_id" to linkParams.getByParam(Params.GeoID).valueOrNotAvailable(),
            "benefit_id" to linkParams.getByParam(Params.BenefitID).valueOrNotAvailable(),
            "location" to linkParams.getByParam(Params.Location).valueOrNotAvailable(),
            "category" to linkParams.getByParam(Params.Category).valueOrNotAvailable())

    override val params: Map<String, String> get() {
        return eventParams
    }

    private fun String?.valueOrNotAvailable(): String = this ?: "N/A"

}
