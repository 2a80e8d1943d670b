/*
 * Builds Country entries from the countries XML resource, keyed by numeric id. Each entry pairs
 * the stored name's same-named string resource with a display form made from the name itself.
 * Every public member calls parseCountriesMap afresh and reads the context through weak. A missing
 * context gives an empty result, and an IOException or XmlPullParserException is logged with
 * Timber and also gives an empty result. Instances come from the companion's get.
 */
package com.cyralin.app.util.mapping.country

import android.content.Context
import com.cyralin.app.model.entities.Country
import com.cyralin.app.util.SingletonContainer
import com.cyralin.app.util.weak
import nl.jool.isic.R
import org.xmlpull.v1.XmlPullParserException
import timber.log.Timber
import java.io.IOException

class CountriesListMapper(context: Context) {

    private val context by weak(context)

    val countries: List<Country>
        get() {
            val countries = arrayListOf<Country>()

            try {
                // A null context returns the empty list. A parse error thrown here also leaves the
                // list empty, because no entry has been added yet.
                val countriesMap = context?.let { parseCountriesMap(it, R.xml.countries) } ?: return countries
                // Map keys must be numeric strings, because toLong throws NumberFormatException
                // otherwise and that exception is not caught here.
                countriesMap.forEach { (k, v) ->
                    countries += Country(
                        k.toLong(),
                        lookupString(v),
                        formatName(v))
                }
            } catch (ex: IOException) {
                Timber.e(ex)
            } catch (ex: XmlPullParserException) {
                Timber.e(ex)
            }

            return countries
        }

    fun findCountry(id: Long): Country? {
        try {
            val name = context?.let { parseCountriesMap(it, R.xml.countries) }?.get(id.toString())

            return if (name != null) {
                Country(
                    id,
                    lookupString(name),
                    formatName(name))
            } else null
        } catch (ex: IOException) {
            Timber.e(ex)
        } catch (ex: XmlPullParserException) {
            Timber.e(ex)
        }

        return null
    }

    fun getCountryName(id: Long): String {
        try {
            val name = context?.let { parseCountriesMap(it, R.xml.countries) }?.get(id.toString())
            // Blank names return "" without reaching formatName.
            return if (name != null && !name.isNullOrBlank()) formatName(name) else ""
        } catch (ex: IOException) {
            Timber.e(ex)
        } catch (ex: XmlPullParserException) {
            Timber.e(ex)
        }

        return ""
    }

    fun getLocalizedCountryName(id: Long): String {
        try {
            val name = context?.let { parseCountriesMap(it, R.xml.countries) }?.get(id.toString())
            return if (name != null && !name.isNullOrBlank()) lookupString(name) else ""
        } catch (ex: IOException) {
            Timber.e(ex)
        } catch (ex: XmlPullParserException) {
            Timber.e(ex)
        }

        return ""
    }

    /**
     * Drops the first eight characters and turns underscores into spaces, so every stored name
     * must be at least eight characters long.
     */
    private fun formatName(name: String): String = name.substring(8).replace("_", " ")

    private fun lookupString(name: String): String {
        return context?.let { ctx ->
            val resourceId = ctx.resources.getIdentifier(name, "string", ctx.packageName)
            // getIdentifier returns 0 when no string resource has that name, and that case yields
            // "".
            if (resourceId > 0) ctx.getString(resourceId) else ""
        } ?: ""
    }

    companion object : SingletonContainer<CountriesListMapper, Context>(::CountriesListMapper) {
        @JvmStatic
        fun get(arg: Context): CountriesListMapper = super.getInstance(arg)
    }
}
