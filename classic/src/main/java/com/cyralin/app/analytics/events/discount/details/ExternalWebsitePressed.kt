/*
 * Records an external website press as an analytics event whose only parameter is the visited url,
 * with from passed on to MultiCategoriesEvent.
 */
package com.cyralin.app.analytics.events.discount.details

import com.cyralin.app.analytics.events.From
import com.cyralin.app.analytics.events.MultiCategoriesEvent

data class ExternalWebsitePressed(private val from: From, private val url: String) :
    MultiCategoriesEvent(from) {

    override val name: String = "external_website_pressed"

    /**
     * take(100) keeps only the first 100 characters, so a 150-character url sends 100 and a
     * shorter url is sent whole.
     */
    private val parameters: Map<String, String> = mapOf(
        "url" to url.take(100)
    )

    override val params: Map<String, String> get() {
        return parameters
    }
}
