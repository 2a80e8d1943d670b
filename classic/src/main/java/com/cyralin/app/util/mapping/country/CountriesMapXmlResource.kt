/*
 * Reads a compiled XML resource into a map from each country element's countryGeoId attribute to
 * its text. One loop walks the parser events: a countries start tag creates the map, a country
 * start tag records the id, the next text becomes the value, and the next end tag stores the pair.
 * The parser is closed in the finally block.
 */
package com.cyralin.app.util.mapping.country

import android.content.Context
import android.content.res.XmlResourceParser
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import java.util.HashMap
import java.util.LinkedHashMap

private fun areBothNotBlank(first: String?, second: String?): Boolean =
    !first.isNullOrBlank() && !second.isNullOrBlank()

//region Methods
@Throws(IOException::class, XmlPullParserException::class)
fun parseCountriesMap(context: Context, mapId: Int): Map<String, String> {
    val parser = context.resources.getXml(mapId)
    try {
    var currentCoutryGeoId: String? = null
    var currentCountry: String? = null
    var countries: MutableMap<String, String>? = null

    while (true) {
        val eventType = parser.next()

        if (eventType == XmlPullParser.END_DOCUMENT) {
            break
        }

        // parser.eventType holds the event that next() just returned, so each pass of the loop
        // handles exactly one event.
        if (parser.eventType == XmlPullParser.START_TAG) {
            when (parser.name) {
                "countries" -> countries = parser.createCountryMap()
                "country" -> currentCoutryGeoId = parser.readCountryGeoId()
            }
        } else if (parser.eventType == XmlPullParser.TEXT
            && !currentCoutryGeoId.isNullOrBlank()) {
            // Text is only captured while an id is pending, so any text before the first country
            // element is ignored.
            currentCountry = parser.readText()
        } else if (parser.eventType == XmlPullParser.END_TAG &&
            countries != null &&
            areBothNotBlank(currentCoutryGeoId, currentCountry)) {

            // When an id appears twice, the later entry overwrites the earlier one.
            countries[currentCoutryGeoId!!] = currentCountry!!
            // Clearing both stores each pair once, and whitespace text after this end tag is
            // skipped until the next country tag sets a new id.
            currentCoutryGeoId = null
            currentCountry = null
        }
    }

    // A document with no countries element fails with an IOException.
    return countries ?: throw IOException("Resource $mapId does not have countries as parent node")
    } finally {
        // This also runs when an exception is thrown, including the IOException for a missing
        // countries element.
        parser.close()
    }
}

private fun XmlPullParser.readText(): String? = text

private fun XmlResourceParser.readCountryGeoId(): String? {
    val geoId = getAttributeValue(null, "countryGeoId")
    if (geoId.isNullOrBlank()) {
        close()
        return null
    }

    return geoId
}

private fun XmlResourceParser.createCountryMap(): MutableMap<String, String> {
    // With linked="true", entries keep document order. Otherwise the order is unspecified.
    return if (getAttributeBooleanValue(null, "linked", false)) LinkedHashMap() else HashMap()
}
//endregion
